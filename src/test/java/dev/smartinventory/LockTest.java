/*
 * Checks slot locks on the player's inventory. Holding left Alt while clicking a player slot 0 to
 * 35 toggles its lock in LockedSlots, plays a sound and keeps the click from the screen; any other
 * slot lets the click through. Locks are saved to the locked-slots file as a decimal bit mask and
 * drawn as padlocks while ClientConfig.SHOW_LOCKS is on. Inventory sort and deposit skip locked
 * slots. The tests share one game, so each one unlocks whatever it locked.
 */
package dev.smartinventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.smartinventory.client.LockedSlots;
import dev.smartinventory.config.ClientConfig;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LockTest extends GameTest {
    /**
     * Counts clicks that reach the test screen below; JUnit builds a new instance for each test,
     * so the count starts at 0.
     */
    int clicks;

    @BeforeAll
    static void startGame() throws Exception {
        // The locked-slots file holds text that is not a number, and the tests expect the game to
        // start with no locks.
        start("not a number");
    }

    static Slot inv(int i) {
        return screen().m_6262_().f_38839_.stream()
                .filter(s -> s.f_40218_ == player.m_150109_() && s.m_150661_() == i).findFirst().get();
    }

    static void altClick(Slot slot) {
        hold(GLFW.GLFW_KEY_LEFT_ALT, true);
        onSlot(slot, 0);
        hold(GLFW.GLFW_KEY_LEFT_ALT, false);
    }

    @Test
    void altClickTogglesPlayerSlotsOnly() {
        mc.setScreen(new AbstractContainerScreen<>(player.f_36095_) {
            @Override
            public boolean mouseClicked(double x, double y, int button) {
                clicks++;
                return false;
            }
        });
        var played = mc.m_91106_().played;
        played.clear();
        altClick(inv(5));
        assertTrue(LockedSlots.isLocked(5));
        altClick(inv(5));
        assertFalse(LockedSlots.isLocked(5));
        // One sound per toggle: the lock sound first, then the unlock sound.
        assertEquals(List.of(SoundEvents.f_11748_, SoundEvents.f_12490_.get()), played);
        assertEquals(0, clicks);

        played.clear();
        onSlot(inv(6), 0);
        altClick(inv(36));
        altClick(inv(40));
        openChest(1);
        altClick(screen().m_6262_().f_38839_.get(3));
        // The plain click and the Alt clicks on 36 and 40 reach the test screen, 3 in all. The
        // chest screen had replaced it before the last click. None of the four locked a slot or
        // played a sound.
        assertEquals(3, clicks);
        assertEquals(0L, LockedSlots.mask());
        assertEquals(List.of(), played);
    }

    @Test
    void locksAreSavedAsDecimalMask() throws Exception {
        openChest(1);
        altClick(inv(0));
        altClick(inv(35));
        var file = gameDir.resolve("config/smartinventory-locked-slots.txt");
        // Slots 0 and 35 give 1 + 2^35 = 34359738369, stored as that decimal text.
        assertEquals(Long.toString(1L | 1L << 35), Files.readString(file));
        altClick(inv(0));
        altClick(inv(35));
        assertEquals("0", Files.readString(file));
    }

    @Test
    void badFileAndIndexOutside0To35GiveNoLocks() {
        assertFalse(LockedSlots.toggle(36));
        assertFalse(LockedSlots.toggle(-1));
        assertEquals(0L, LockedSlots.mask());
    }

    @Test
    void padlockDrawnOverLockedPlayerSlotsOnlyWhenShown() {
        openChest(1);
        Slot s = inv(7);
        altClick(s);
        String lock = "blit smartinventory:textures/gui/icons.png " + (screen().getGuiLeft() + s.f_40220_ + 9)
                + " " + (screen().getGuiTop() + s.f_40221_ - 1) + " 0 12 8 8";
        assertEquals(List.of(lock), padlocks());
        ClientConfig.SHOW_LOCKS.set(false);
        assertEquals(List.of(), padlocks());
        assertTrue(LockedSlots.isLocked(7));
        ClientConfig.SHOW_LOCKS.set(true);
        altClick(s);
    }

    static List<String> padlocks() {
        return render(0, 0).drawn.stream().filter(l -> l.endsWith(" 0 12 8 8")).toList();
    }

    @Test
    void sortAndDepositLeaveLockedSlotsAlone() {
        var items = player.m_150109_().items;
        items.replaceAll(x -> ItemStack.f_41583_);
        items.set(20, new ItemStack(Items.STONE, 5));
        items.set(35, new ItemStack(Items.DIAMOND, 1));
        openChest(1, new ItemStack(Items.STONE, 1));
        altClick(inv(9));
        altClick(inv(35));
        // Button 4 sorts the main inventory around the locks: nothing moves into locked slot 9, so
        // the stone from 20 lands in 10, and the diamond stays in locked 35.
        click(buttons().get(4), 0);
        assertTrue(items.get(9).m_41619_());
        assertEquals(Items.STONE, items.get(10).m_41720_());
        assertEquals(Items.DIAMOND, items.get(35).m_41720_());

        items.set(9, new ItemStack(Items.STONE, 5));
        items.set(11, new ItemStack(Items.COAL, 5));
        // Button 1 deposits stacks that match the chest's stone, but only from unlocked slots. So
        // slot 10 goes into the chest while locked slot 9 keeps its stone. Button 2 then moves the
        // coal as well.
        click(buttons().get(1), 0);
        assertTrue(items.get(10).m_41619_());
        assertEquals(5, items.get(11).m_41613_());
        click(buttons().get(2), 0);
        assertTrue(items.get(11).m_41619_());
        assertEquals(5, items.get(9).m_41613_());
        altClick(inv(9));
        altClick(inv(35));
    }
}
