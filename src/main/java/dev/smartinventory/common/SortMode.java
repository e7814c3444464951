package dev.smartinventory.common;

import java.util.Locale;

/** How sorting orders the stacks; a right click on the sort button steps to the next one. */
public enum SortMode {
    CATEGORY,
    NAME,
    COUNT,
    MOD,
    ID;

    /** The next mode, wrapping from the last back to the first. */
    public SortMode next() {
        // ID.next() is CATEGORY: (4 + 1) % 5 = 0.
        return values()[(ordinal() + 1) % values().length];
    }

    /**
     * For example, COUNT gives gui.smartinventory.sort_mode.count, so renaming a constant changes
     * its key.
     */
    public String translationKey() {
        return "gui.smartinventory.sort_mode." + name().toLowerCase(Locale.ROOT);
    }
}
