package dev.smartinventory.common;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;

public final class ContainerContents {

    public static final int COLUMNS = 9;
    public static final int MAX_SLOTS = 27;

    private ContainerContents() {
    }

    /**
     * @return the {@link #MAX_SLOTS} slots stored in the "Items" list of the block
     *         entity data of a block item stack, or {@code null} if there is no such
     *         list, it cannot be read, or every slot is empty
     */
    public static NonNullList<ItemStack> read(ItemStack stack) {
        // Only non-empty block items that have a tag can hold block-entity contents.
        if (stack.m_41619_() || !(stack.m_41720_() instanceof BlockItem) || !stack.m_41782_()) {
            return null;
        }
        CompoundTag data = BlockItem.m_186336_(stack);
        // 9 is the NBT list tag type
        if (data == null || !data.m_128425_("Items", 9)) {
            return null;
        }
        // Slot indices stored beyond 27 are not kept in this fixed 27-slot list.
        NonNullList<ItemStack> items = NonNullList.m_122780_(MAX_SLOTS, ItemStack.f_41583_);
        try {
            ContainerHelper.m_18980_(data, items);
        } catch (RuntimeException e) {
            return null;
        }
        for (ItemStack s : items) {
            if (!s.m_41619_()) {
                return items;
            }
        }
        return null;
    }

    /**
     * Counts rows up to the last occupied slot, e.g. last slot 10 gives 10 / 9 + 1 = 2. An
     * all-empty list gives 0.
     */
    public static int rows(NonNullList<ItemStack> items) {
        int last = -1;
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).m_41619_()) {
                last = i;
            }
        }
        return last < 0 ? 0 : last / COLUMNS + 1;
    }
}
