// Stand-in for the host's net.minecraft.world.inventory.tooltip.TooltipComponent: data for an image in a tooltip.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
