// Stand-in for the host's DispenserMenu: a 3x3 grid, then the player's slots.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class DispenserMenu extends AbstractContainerMenu {
    public DispenserMenu(Inventory inventory, Container container) {
        super(MenuType.GENERIC_3x3);
        // The container's size is not checked here, while Minecraft's DispenserMenu requires 9
        // slots and calls startOpen.
        for (int i = 0; i < 9; i++) addSlot(new Slot(container, i, 62 + i % 3 * 18, 17 + i / 3 * 18));
        addPlayerSlots(inventory, 84);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) { return quickMoveBetween(index, 9); }
}
