/*
 * Starts the game once for the class with a saved locked-slot mask, then checks what loading the
 * mod set up: its six key mappings, the container tooltip factory, the config defaults and the
 * TOML files written for them, the refill command, and the mask as read back.
 */
package dev.smartinventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.smartinventory.client.Keys;
import dev.smartinventory.client.LockedSlots;
import dev.smartinventory.client.tooltip.ContainerTooltip;
import dev.smartinventory.common.SortMode;
import dev.smartinventory.config.ClientConfig;
import dev.smartinventory.config.ServerConfig;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
    @BeforeAll
    static void startGame() throws Exception {
        // Slots 0 and 2, and bit 40, which no slot has.
        start(Long.toString(5L | 1L << 40));
    }

    @Test
    void loaderStartsTheMod() throws Exception {
        // List equality checks the order as well, and that the loader added no mapping besides
        // these six.
        assertEquals(List.of(Keys.SORT, Keys.SEARCH, Keys.DEPOSIT_ALL, Keys.DEPOSIT_MATCHING, Keys.TAKE_ALL,
                Keys.TAKE_MATCHING), mc.options.keyMappings);
        assertTrue(ClientTooltipComponent.FACTORIES.containsKey(ContainerTooltip.class));

        assertEquals(SortMode.CATEGORY, ClientConfig.SORT_MODE.get());
        assertEquals(170, ClientConfig.SEARCH_DIM_ALPHA.get());
        assertFalse(ServerConfig.SORT_HOTBAR.get());
        assertEquals(List.of(), ServerConfig.MENU_BLACKLIST.get());
        String client = Files.readString(gameDir.resolve("config/smartinventory-client.toml"));
        assertTrue(client.contains("sortMode = \"CATEGORY\""), client);
        assertTrue(Files.readString(gameDir.resolve("config/smartinventory-server.toml")).contains("enableRefill = true"));

        // The dispatcher returns what the refill command's handler returns, here 1, and the
        // command sends the player the message checked next.
        assertEquals(1, mc.getSingleplayerServer().getCommands().getDispatcher()
                .execute("smartinventory refill", player.createCommandSourceStack()));
        assertEquals("Inventory Butler auto-refill is ON for you.", player.messages.get(0).getString());
    }

    @Test
    void lockedSlotsAreReadBackOnStartWithoutBitsPast35() {
        // The saved value 5L | 1L << 40 is 1099511627781; bit 40 is dropped on reading, leaving 5,
        // so slots 0 and 2 stay locked.
        assertEquals(5L, LockedSlots.mask());
    }
}
