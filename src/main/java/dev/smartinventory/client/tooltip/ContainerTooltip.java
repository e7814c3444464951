/*
 * Carries the stacks, visible row count and tint that the grid renderer draws.
 */
package dev.smartinventory.client.tooltip;

import net.minecraft.core.NonNullList;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public record ContainerTooltip(NonNullList<ItemStack> items, int rows, int tint)
        implements TooltipComponent {
}
