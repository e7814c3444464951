/*
 * Keeps the lock mask in memory. The file is read lazily on first use and written back after every
 * toggle.
 */
package dev.smartinventory.client;

import dev.smartinventory.SmartInventory;
import dev.smartinventory.common.MenuLayout;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Which inventory slots are locked, as the bitmask the server understands (bit i =
 * inventory slot i, see {@link MenuLayout}). Stored as a plain number in a file
 * under the config directory.
 */
public final class LockedSlots {
    /**
     * Bit i set means player inventory slot i is locked; for example, locking slots 0 and 3 gives
     * 9, which is saved as the text 9.
     */
    private static long mask;
    private static boolean loaded;

    private LockedSlots() {}

    private static Path file() {
        return FMLPaths.CONFIGDIR.get().resolve("smartinventory-locked-slots.txt");
    }

    public static long mask() {
        ensureLoaded();
        return mask;
    }

    public static boolean isLocked(int containerSlot) {
        ensureLoaded();
        return containerSlot >= 0 && containerSlot < MenuLayout.LOCKABLE_SLOTS
                && (mask & (1L << containerSlot)) != 0;
    }

    public static boolean toggle(int containerSlot) {
        ensureLoaded();
        // Out-of-range indexes change nothing and report unlocked.
        if (containerSlot < 0 || containerSlot >= MenuLayout.LOCKABLE_SLOTS) return false;
        mask ^= 1L << containerSlot;
        save();
        return (mask & (1L << containerSlot)) != 0;
    }

    private static void ensureLoaded() {
        if (loaded) return;
        // Set before reading, so a failed read is not retried and the mask stays 0 for the
        // session.
        loaded = true;
        try {
            Path file = file();
            if (Files.exists(file)) {
                // A missing file leaves the mask at 0, and a parsed value passes through
                // MenuLayout.sanitizeMask before use.
                mask = MenuLayout.sanitizeMask(Long.parseLong(Files.readString(file).trim()));
            }
        } catch (IOException | NumberFormatException e) {
            SmartInventory.LOGGER.warn("Could not read locked slots, starting with none", e);
            mask = 0;
        }
    }

    private static void save() {
        try {
            Files.writeString(file(), Long.toString(mask));
        } catch (IOException e) {
            SmartInventory.LOGGER.warn("Could not save locked slots", e);
        }
    }
}
