/*
 * Checks hand refill on the server. After a hand's stack is used up by placing or eating, or a
 * held tool breaks, the next player tick moves a matching stack from the inventory into that hand.
 * The ServerConfig switches can stop it, and so can a per-player setting changed with
 * /smartinventory refill. Each test starts from cleared slots 0 to 40 and every switch on except
 * refilling from the hotbar.
 */
package dev.smartinventory;

import static dev.smartinventory.config.ServerConfig.*;
import static java.util.stream.Collectors.joining;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RefillTest extends GameTest {
    @BeforeAll
    static void startGame() throws Exception {
        start(null);
    }

    @BeforeEach
    void reset() {
        for (int i = 0; i < 41; i++) put(i, null, 0);
        player.m_150109_().f_35977_ = 0;
        ENABLE_REFILL.set(true);
        REFILL_ITEMS.set(true);
        REFILL_TOOLS.set(true);
        REFILL_FROM_HOTBAR.set(false);
        // commandIsPerPlayer leaves refill off for the player, so it is turned back on here.
        run(player, " true");
    }

    static ItemStack put(int slot, Item item, int n) {
        player.m_150109_().m_6836_(slot, new ItemStack(item, n));
        return player.m_150109_().m_8020_(slot);
    }

    static void placeLast() {
        put(0, STONE, 1);
        player.useItemOn(MAIN_HAND);
    }

    static void breakLast(Item item, int damage) {
        put(0, item, 1).setDamageValue(damage);
        player.destroyBlock();
        player.tick();
    }

    /**
     * Joins the slots' texts with bars, e.g. "0 air|7 stone"; substring(1) drops the leading bar.
     */
    static String slots(int... s) {
        String out = "";
        for (int i : s) out += "|" + player.m_150109_().m_8020_(i);
        return out.substring(1);
    }

    static int run(ServerPlayer p, String args) {
        var s = mc.getSingleplayerServer();
        return s.getCommands().performPrefixedCommand(p == null ? s.createCommandSourceStack()
                : p.createCommandSourceStack(), "/smartinventory refill" + args);
    }

    @Test
    void handIsRefilled() {
        put(1, STONE, 7);
        placeLast();
        player.tick();
        // With refilling from the hotbar off, the 7 stone in hotbar slot 1 stays put; the later
        // refill takes the 5 from slot 9.
        assertEquals("0 air|7 stone", slots(0, 1));
        put(9, STONE, 5);
        placeLast();
        player.tick();
        assertEquals("5 stone|7 stone|0 air", slots(0, 1, 9));

        put(40, APPLE, 1);
        put(20, APPLE, 3);
        player.useItem(OFF_HAND);
        for (int i = 0; i < 32; i++) player.tick();
        assertEquals("3 apple|0 air", slots(40, 20));
    }

    @Test
    void aBrokenToolIsReplaced() {
        put(9, DIAMOND_PICKAXE, 1).setDamageValue(1560);
        put(10, DIAMOND_SWORD, 1);
        put(11, IRON_PICKAXE, 1);
        breakLast(DIAMOND_PICKAXE, 1560);
        // The diamond pickaxe in slot 9 has damage 1560, the same as the one that just broke, so
        // it is passed over. The iron pickaxe is chosen over the sword in slot 10.
        assertEquals("1 iron_pickaxe|1 diamond_pickaxe|0 air", slots(0, 9, 11));
    }

    @Test
    void noRefillWhenStoppedOrOff() {
        put(9, STONE, 5);
        put(10, IRON_PICKAXE, 1);
        placeLast();
        player.m_150109_().f_35977_ = 1;
        player.tick();
        player.m_150109_().f_35977_ = 0;
        placeLast();
        put(0, DIRT, 2);
        player.tick();
        placeLast();
        player.disconnect();
        player.tick();
        REFILL_ITEMS.set(false);
        placeLast();
        player.tick();
        REFILL_ITEMS.set(true);
        REFILL_TOOLS.set(false);
        breakLast(IRON_PICKAXE, 249);
        ENABLE_REFILL.set(false);
        placeLast();
        player.tick();
        // None of the cases above refilled: the hand ends as 0 air, and slots 9 and 10 are
        // untouched.
        assertEquals("0 air|5 stone|1 iron_pickaxe", slots(0, 9, 10));
    }

    @Test
    void commandIsPerPlayer() {
        player.messages.clear();
        run(player, " false");
        run(player, "");
        put(9, STONE, 5);
        placeLast();
        player.tick();
        assertEquals("0 air|5 stone", slots(0, 9));

        var other = new ServerPlayer();
        // A new player gets 1 from the query. After the first player's PlayerPersisted tag, with
        // refill off, is copied to it, the query gives 0, so the setting travels with that tag.
        assertEquals(1, run(other, ""));
        other.getPersistentData().m_128365_("PlayerPersisted", player.getPersistentData().m_128469_("PlayerPersisted"));
        assertEquals(0, run(other, ""));

        assertEquals(0, run(null, ""));
        assertEquals(0, run(null, " true"));
        run(player, " true");
        run(player, "");
        ENABLE_REFILL.set(false);
        run(player, "");
        // substring(29) drops the same leading 29 characters from each message. The last one reads
        // OFF even though the player turned refill on, since ENABLE_REFILL was then off.
        assertEquals("disabled.|is OFF for you.|enabled.|is ON for you.|is OFF for you.", player.messages
                .stream().map(m -> m.getString().substring(29)).collect(joining("|")));
    }

    @Test
    void refillRules() {
        REFILL_FROM_HOTBAR.set(true);
        put(1, STONE, 7);
        put(9, STONE, 5);
        placeLast();
        player.tick();
        placeLast();
        player.tick();
        // Trace: the first refill takes the 5 from slot 9. The second put overwrites them, and the
        // second refill takes the 7 from hotbar slot 1. So the main inventory is used before the
        // hotbar.
        assertEquals("7 stone|0 air|0 air", slots(0, 1, 9));

        put(9, IRON_PICKAXE, 1);
        put(10, DIAMOND_PICKAXE, 1).setDamageValue(1559);
        breakLast(DIAMOND_PICKAXE, 1560);
        // The same item, a diamond pickaxe with damage 1559, is taken over the iron pickaxe, while
        // damage 1560 was refused earlier.
        assertEquals("1 diamond_pickaxe|1 iron_pickaxe|0 air", slots(0, 9, 10));

        player.m_21120_(MAIN_HAND).setDamageValue(1560);
        put(40, STONE, 1);
        player.destroyBlock();
        player.useItemOn(OFF_HAND);
        player.tick();
        assertEquals("1 iron_pickaxe|0 air", slots(0, 40));

        put(0, STONE, 7);
        put(40, STONE, 1);
        player.useItemOn(OFF_HAND);
        player.tick();
        // The main hand's stone is not taken to refill the off hand.
        assertEquals("7 stone|0 air", slots(0, 40));
    }
}
