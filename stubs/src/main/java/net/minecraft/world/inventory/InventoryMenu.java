// Stand-in for the host's InventoryMenu: crafting result and grid, armour, 36 slots, off hand.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends RecipeBookMenu {
    public InventoryMenu(Inventory inventory) {
        super(null);
        addSlot(new Slot(new ResultContainer(), 0, 154, 28));
        CraftingContainer grid = new CraftingContainer(4);
        for (int i = 0; i < 4; i++) addSlot(new Slot(grid, i, 98 + i % 2 * 18, 18 + i / 2 * 18));
        // These armour slots take any item, while Minecraft's accept only items for that equipment
        // slot.
        for (int i = 0; i < 4; i++) addSlot(new Slot(inventory, 39 - i, 8, 8 + i * 18));
        addPlayerSlots(inventory, 84);
        addSlot(new Slot(inventory, 40, 77, 62));
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Hotbar, crafting, armour and off-hand slots all go only into 9..35 here, while
        // Minecraft's InventoryMenu also sends armour from the inventory into the armour slots and
        // uses other ranges for those slots.
        return index >= 9 && index < 36 ? moveSlot(index, 36, 45, false) : moveSlot(index, 9, 36, false);
    }
}
