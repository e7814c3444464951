// Stand-in for the host's ShulkerBoxMenu: 27 slots that refuse shulker boxes, then the player's.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ShulkerBoxBlock;

public class ShulkerBoxMenu extends AbstractContainerMenu {
    public ShulkerBoxMenu(Inventory inventory, Container container) {
        super(MenuType.SHULKER_BOX);
        // The container's size is not checked here, while Minecraft's ShulkerBoxMenu requires 27
        // slots and calls startOpen.
        for (int i = 0; i < 27; i++) {
            addSlot(new Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    return !(stack.m_41720_() instanceof BlockItem b && b.getBlock() instanceof ShulkerBoxBlock);
                }
            });
        }
        addPlayerSlots(inventory, 84);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) { return quickMoveBetween(index, 27); }
}
