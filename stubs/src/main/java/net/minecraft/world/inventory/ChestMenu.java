// Stand-in for the host's ChestMenu: 1 to 6 rows of 9, then the player's slots.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private static final List<MenuType<ChestMenu>> TYPES = List.of(MenuType.GENERIC_9x1, MenuType.GENERIC_9x2,
            MenuType.GENERIC_9x3, MenuType.GENERIC_9x4, MenuType.GENERIC_9x5, MenuType.GENERIC_9x6);
    private final int rows;

    public ChestMenu(int rows, Inventory inventory, Container container) {
        super(TYPES.get(rows - 1));
        this.rows = rows;
        // The container's size is not checked here, while Minecraft's ChestMenu checks that it
        // holds rows times 9 slots and calls the container's startOpen.
        for (int i = 0; i < rows * 9; i++) addSlot(new Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        addPlayerSlots(inventory, 103 + (rows - 4) * 18);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) { return quickMoveBetween(index, rows * 9); }
}
