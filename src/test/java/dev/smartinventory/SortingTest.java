/*
 * Checks sorting and moving from container screens through the mod's buttons and keys, and calls
 * ItemSorter and MenuLayout directly. Buttons are used by index: 0 sorts the chest and its right
 * click steps the sort mode. Button 1 moves inventory stacks the chest already holds, 2 moves all
 * of them, and 4 sorts the player's main inventory. Server switches, the menu blacklist, a server
 * without the mod and the creative screen each take the buttons or their effect away.
 */
package dev.smartinventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;

import dev.smartinventory.client.Keys;
import dev.smartinventory.common.ItemSorter;
import dev.smartinventory.common.MenuLayout;
import dev.smartinventory.common.SortMode;
import dev.smartinventory.config.ClientConfig;
import dev.smartinventory.config.ServerConfig;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.settings.KeyModifier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class SortingTest extends GameTest {
    @BeforeAll
    static void startGame() throws Exception {
        start(null);
    }

    @BeforeEach
    void reset() {
        // Tests share one player and config, so the inventory's 41 slots, the sort mode and the
        // flag changed in the middle-click case are reset.
        IntStream.range(0, 41).forEach(i -> player.m_150109_().m_6836_(i, ItemStack.f_41583_));
        ClientConfig.SORT_MODE.set(SortMode.CATEGORY);
        mc.f_91074_.m_150110_().f_35937_ = false;
    }

    private static String of(Container c, int... slots) {
        return Arrays.toString(Arrays.stream(slots).mapToObj(c::m_8020_).toArray());
    }

    private static SimpleContainer mixedChest() {
        // Dirt 20 and 50 with an apple between them and a gap at slot 2, so a sort must merge
        // stacks and close gaps.
        return openChest(3, new ItemStack(Items.DIRT, 20), new ItemStack(Items.APPLE, 3), ItemStack.f_41583_,
                new ItemStack(Items.DIRT, 50), new ItemStack(Items.STONE, 10));
    }

    @Test
    void sortButtonsSortTheChestAndTheMainInventory() {
        SimpleContainer chest = mixedChest();
        click(buttons().get(0), 0);
        // CATEGORY puts the apple first, then 20 + 50 = 70 dirt as 64 and 6, then the stone,
        // closing the gap.
        assertEquals("[3 apple, 64 dirt, 6 dirt, 10 stone, 0 air]", of(chest, 0, 1, 2, 3, 4));

        player.m_150109_().m_6836_(0, new ItemStack(Items.COAL, 5));
        player.m_150109_().m_6836_(20, new ItemStack(Items.STONE, 5));
        click(buttons().get(4), 0);
        // The hotbar is left out by default: the coal stays in slot 0 and the stone moves from 20
        // to 9.
        assertEquals("[5 coal, 5 stone]", of(player.m_150109_(), 0, 9));
        ServerConfig.SORT_HOTBAR.set(true);
        click(buttons().get(4), 0);
        ServerConfig.SORT_HOTBAR.set(false);
        // With SORT_HOTBAR the coal joins the sort, and CATEGORY puts stone before coal.
        assertEquals("[0 air, 5 stone, 5 coal]", of(player.m_150109_(), 0, 9, 10));
    }

    @Test
    void sortKeyAndMiddleClickSortTheAreaUnderTheMouse() {
        SimpleContainer chest = mixedChest();
        player.m_150109_().m_6836_(30, new ItemStack(Items.STONE, 5));
        // Menu slot 40 lies past the chest's 27 slots, on the player's main inventory, so S sorts
        // that area: the stone moves from 30 to 9 and the chest is untouched. With the mouse over
        // no slot, S sorts the chest.
        onSlot(screen().m_6262_().f_38839_.get(40), -1);
        press(GLFW.GLFW_KEY_S);
        assertEquals("[5 stone][20 dirt]", of(player.m_150109_(), 9) + of(chest, 0));
        mc.mouseHandler.onMove(0, 0);
        press(GLFW.GLFW_KEY_S);
        assertEquals("3 apple", chest.m_8020_(0).toString());

        chest = mixedChest();
        mc.f_91074_.m_150110_().f_35937_ = true;
        onSlot(screen().m_6262_().f_38839_.get(0), 2);
        // While the flag is true, a middle click leaves the chest unsorted; once it is false, the
        // click sorts.
        assertEquals("20 dirt", chest.m_8020_(0).toString());
        mc.f_91074_.m_150110_().f_35937_ = false;
        onSlot(screen().m_6262_().f_38839_.get(0), 2);
        assertEquals("3 apple", chest.m_8020_(0).toString());

        player.m_150109_().m_6836_(30, new ItemStack(Items.STONE, 5));
        player.openMenu(player.f_36095_);
        press(GLFW.GLFW_KEY_S);
        // The player's own inventory screen also takes S: the 5 stone from slot 30 joins the 5
        // already in slot 9, making 10.
        assertEquals("10 stone", player.m_150109_().m_8020_(9).toString());
    }

    @Test
    void eachSortModeGivesItsOwnOrder() {
        for (SortMode mode : SortMode.values()) {
            SimpleContainer chest = openChest(1, new ItemStack(Items.COAL, 30), new ItemStack(Items.STONE, 10),
                    new ItemStack(Items.APPLE, 3), new ItemStack(Items.DIAMOND_SWORD));
            ClientConfig.SORT_MODE.set(mode);
            click(buttons().get(0), 0);
            assertEquals(switch (mode) {
                case CATEGORY -> "[1 diamond_sword, 3 apple, 10 stone, 30 coal]";
                case COUNT -> "[30 coal, 10 stone, 3 apple, 1 diamond_sword]";
                // COUNT puts the largest stack first; NAME, MOD and ID all give the alphabetical
                // order for these four items.
                default -> "[3 apple, 30 coal, 1 diamond_sword, 10 stone]";
            }, of(chest, 0, 1, 2, 3), mode.name());
        }
    }

    @Test
    void rightClickCyclesTheSortModeAndSavesIt() throws Exception {
        openChest(1);
        click(buttons().get(0), 1);
        assertEquals(SortMode.NAME, ClientConfig.SORT_MODE.get());
        assertTrue(Files.readString(gameDir.resolve("config/smartinventory-client.toml")).contains("sortMode = \"NAME\""));
        // The right click stepped CATEGORY to NAME and wrote it to the client config file; next()
        // wraps from the last mode, ID, to the first.
        assertEquals(SortMode.CATEGORY, SortMode.ID.next());
    }

    @Test
    void moveButtonsAndKeys() {
        SimpleContainer chest = openChest(1, new ItemStack(Items.DIRT, 10));
        player.m_150109_().m_6836_(0, new ItemStack(Items.DIRT, 5));
        player.m_150109_().m_6836_(9, new ItemStack(Items.DIRT, 7));
        player.m_150109_().m_6836_(10, new ItemStack(Items.STONE, 4));
        click(buttons().get(1), 0);
        // Button 1 moves only dirt, which the chest already holds, and only from the main
        // inventory: 10 + 7 = 17. The hotbar's dirt and the stone stay.
        assertEquals("[17 dirt, 0 air]", of(chest, 0, 1));
        assertEquals("[5 dirt, 0 air, 4 stone]", of(player.m_150109_(), 0, 9, 10));
        click(buttons().get(2), 0);
        assertEquals("[17 dirt, 4 stone]", of(chest, 0, 1));
        assertEquals("5 dirt", player.m_150109_().m_8020_(0).toString());
        ServerConfig.MOVE_HOTBAR.set(true);
        click(buttons().get(2), 0);
        ServerConfig.MOVE_HOTBAR.set(false);
        // MOVE_HOTBAR lets the hotbar's 5 dirt go too: 17 + 5 = 22.
        assertEquals("[22 dirt][0 air]", of(chest, 0) + of(player.m_150109_(), 0));

        press(GLFW.GLFW_KEY_T);
        assertEquals("22 dirt", chest.m_8020_(0).toString());
        Keys.TAKE_ALL.setKeyModifierAndCode(KeyModifier.NONE, InputConstants.Type.KEYSYM.m_84895_(GLFW.GLFW_KEY_T));
        press(GLFW.GLFW_KEY_T);
        // T did nothing until TAKE_ALL was bound to plain T; after that it empties the chest into
        // the player.
        assertTrue(chest.m_8020_(0).m_41619_() && chest.m_8020_(1).m_41619_());
    }

    @Test
    void aServerWithoutTheModGetsNoButtonsAndKeysSendNothing() {
        player = mc.joinWorld(false);
        try {
            SimpleContainer chest = mixedChest();
            assertEquals(List.of(), buttons());
            press(GLFW.GLFW_KEY_S);
            assertEquals("20 dirt", chest.m_8020_(0).toString());
        } finally {
            // Rejoins with the mod even when an assertion fails, so later tests still get buttons.
            player = mc.joinWorld(true);
        }
    }

    @Test
    void serverSwitchesBlacklistAndCreative() {
        SimpleContainer chest = mixedChest();
        ServerConfig.ENABLE_SORT.set(false);
        ServerConfig.ENABLE_MOVE.set(false);
        click(buttons().get(0), 0);
        click(buttons().get(3), 0);
        ServerConfig.ENABLE_SORT.set(true);
        ServerConfig.ENABLE_MOVE.set(true);
        assertEquals("[20 dirt, 3 apple]", of(chest, 0, 1));

        ServerConfig.MENU_BLACKLIST.set(List.of("minecraft:generic_9x3"));
        mixedChest();
        ServerConfig.MENU_BLACKLIST.set(List.of());
        // Blacklisting the three-row chest menu leaves a single button; the creative screen gets
        // no children at all.
        assertEquals(1, buttons().size());
        mc.setScreen(new CreativeModeInventoryScreen(mc.f_91074_));
        assertEquals(List.of(), mc.screen.children());
    }

    @Test
    void sorterRefusesWhenAStackFindsNoSlotAndMergesPartialStacks() {
        SimpleContainer box = new SimpleContainer(2);
        List<Slot> slots = List.of(new Slot(box, 0, 0, 0), new Slot(box, 1, 0, 0) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_41720_() != Items.STONE;
            }
        });
        box.m_6836_(0, new ItemStack(Items.STONE, 1));
        box.m_6836_(1, new ItemStack(Items.DIRT, 40));
        // NAME puts dirt before stone, which would need the stone in slot 1. That slot refuses
        // stone, so the sort fails and changes nothing.
        assertFalse(ItemSorter.sort(slots, SortMode.NAME, player));
        assertEquals("[1 stone, 40 dirt]", of(box, 0, 1));
        box.m_6836_(0, new ItemStack(Items.DIRT, 40));
        assertTrue(ItemSorter.sort(slots, SortMode.NAME, player));
        // 40 + 40 dirt merge into a full 64 plus the remaining 16.
        assertEquals("[64 dirt, 16 dirt]", of(box, 0, 1));

        List<Item> byRank = List.of(Items.DIAMOND_SWORD, Items.DIAMOND_PICKAXE, Items.DIAMOND_CHESTPLATE, Items.APPLE,
                Items.POTION, Items.BOOK, Items.STONE, Items.COAL);
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7),
                byRank.stream().map(i -> ItemSorter.categoryRank(new ItemStack(i))).toList());
    }

    @Test
    void unknownMenusOfferPlainSlotsOnlyAndMasksKeep36Bits() {
        AbstractContainerMenu menu = new AbstractContainerMenu(null) {
            {
                addSlot(new Slot(new SimpleContainer(1), 0, 0, 0));
                addSlot(new Slot(new SimpleContainer(1), 0, 0, 0) {});
                addSlot(new Slot(new ResultContainer(), 0, 0, 0));
                addSlot(new Slot(new CraftingContainer(1), 0, 0, 0));
                addPlayerSlots(player.m_150109_(), 0);
            }

            @Override
            public ItemStack m_7648_(Player p, int index) {
                return ItemStack.f_41583_;
            }
        };
        // Only the first slot, a plain Slot on a SimpleContainer, counts. The anonymous subclass,
        // the result slot, the crafting slot and the player slots are left out.
        assertEquals(List.of(menu.f_38839_.get(0)), MenuLayout.containerSlots(menu, player));
        // -1 keeps its low 36 bits, 2^36 - 1 = 68719476735, one bit per lockable slot 0 to 35.
        assertEquals(0xFFFFFFFFFL, MenuLayout.sanitizeMask(-1L));
    }
}
