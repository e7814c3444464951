// Stand-in for the host's HopperMenu: 5 slots, then the player's.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class HopperMenu extends AbstractContainerMenu {
    public HopperMenu(Inventory inventory, Container container) {
        super(MenuType.HOPPER);
        // The container's size is not checked here, while Minecraft's HopperMenu requires 5 slots
        // and calls startOpen.
        for (int i = 0; i < 5; i++) addSlot(new Slot(container, i, 44 + i * 18, 20));
        addPlayerSlots(inventory, 51);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) { return quickMoveBetween(index, 5); }
}
