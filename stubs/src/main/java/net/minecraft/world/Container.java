// Stand-in for the host's Container: numbered item slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();
    ItemStack m_8020_(int slot);
    void m_6836_(int slot, ItemStack stack);
    default int getMaxStackSize() { return 64; }
}
