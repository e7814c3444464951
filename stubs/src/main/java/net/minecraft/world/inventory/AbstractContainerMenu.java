// Stand-in for the host's AbstractContainerMenu: the slots of an open screen and shift-click moves.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final MenuType<?> menuType;
    protected AbstractContainerMenu(MenuType<?> menuType) { this.menuType = menuType; }

    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected void addPlayerSlots(Inventory inventory, int top) {
        for (int i = 0; i < 27; i++) addSlot(new Slot(inventory, 9 + i, 8 + i % 9 * 18, top + i / 9 * 18));
        for (int i = 0; i < 9; i++) addSlot(new Slot(inventory, i, 8 + i * 18, top + 58));
    }

    /**
     * Always true here; in the game stillValid is abstract and each menu checks whether the player
     * may keep it open.
     */
    public boolean m_6875_(Player player) { return true; }
    public abstract ItemStack m_7648_(Player player, int index);

    /** Client and server share these slots in this single-process stand-in, so nothing is left to send. */
    public void m_38946_() {}

    protected ItemStack quickMoveBetween(int index, int containerSize) {
        return index < containerSize
                ? moveSlot(index, containerSize, f_38839_.size(), true)
                : moveSlot(index, 0, containerSize, false);
    }

    /** Moves the slot's stack into slots start..end-1; a copy of it from before, or EMPTY when nothing moved. */
    protected ItemStack moveSlot(int index, int start, int end, boolean reverse) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack before = stack.m_41777_();
        if (!moveItemStackTo(stack, start, end, reverse)) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        return before;
    }

    /** Into stacks of the same item first, then into the first empty slot that takes it. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int n = 0; n < end - start && stack.m_41741_() > 1 && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            ItemStack target = slot.m_7993_();
            int move = target.m_41619_() ? 0 : Math.min(slot.m_5866_(target) - target.m_41613_(), stack.m_41613_());
            if (move > 0 && ItemStack.m_150942_(stack, target)) {
                target.m_41769_(move);
                stack.m_41774_(move);
                moved = true;
            }
        }
        for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            if (!slot.m_6657_() && slot.m_5857_(stack)) {
                slot.m_5852_(stack.split(slot.m_5866_(stack)));
                moved = true;
                break;
            }
        }
        return moved;
    }
}
