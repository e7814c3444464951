/*
 * Builds the server/common Forge config spec in two sections, organizing and refill, and keeps
 * each value handle in a public static final field. MenuLayout reads MODDED_CONTAINERS and
 * MENU_BLACKLIST when it decides which menus get sort and move buttons. A blacklisted menu type
 * never qualifies, and the modded flag gates menus that are not chest, shulker box, hopper or
 * dispenser menus.
 */
package dev.smartinventory.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Server / common configuration.
 */
public final class ServerConfig {

    public static final ForgeConfigSpec SPEC;

    // organizing
    public static final ForgeConfigSpec.BooleanValue ENABLE_SORT;
    public static final ForgeConfigSpec.BooleanValue ENABLE_MOVE;
    public static final ForgeConfigSpec.BooleanValue SORT_HOTBAR;
    public static final ForgeConfigSpec.BooleanValue MOVE_HOTBAR;
    public static final ForgeConfigSpec.BooleanValue MODDED_CONTAINERS;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> MENU_BLACKLIST;

    // refill
    public static final ForgeConfigSpec.BooleanValue ENABLE_REFILL;
    public static final ForgeConfigSpec.BooleanValue REFILL_ITEMS;
    public static final ForgeConfigSpec.BooleanValue REFILL_TOOLS;
    public static final ForgeConfigSpec.BooleanValue REFILL_FROM_HOTBAR;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        b.comment("Sorting and bulk moving").push("organizing");
        ENABLE_SORT = b.comment("Allow players to sort containers and their inventory.")
                .define("enableSort", true);
        ENABLE_MOVE = b.comment("Allow players to deposit / take everything with one click.")
                .define("enableMoveAll", true);
        // Defaults to false, so by default only inventory indices 9..35 are sorted.
        SORT_HOTBAR = b.comment("Also sort the hotbar when sorting the player inventory. "
                        + "Off by default so your hotbar layout is never scrambled.")
                .define("sortHotbar", false);
        MOVE_HOTBAR = b.comment("Also deposit items from the hotbar when using 'deposit all'.")
                .define("moveHotbar", false);
        // When false, MenuLayout accepts only chest, shulker box, hopper and dispenser menus and
        // their subclasses. When true, other menus also qualify unless they are one of the
        // excluded vanilla UI menus, and their slots are then limited to plain Slot instances.
        MODDED_CONTAINERS = b.comment(
                        "Treat unknown (modded) menus made of plain item slots as sortable containers.",
                        "Disable this if some modded machine GUI shows sort buttons it should not.")
                .define("moddedContainers", true);
        // Defaults to an empty list, and the validator accepts only String entries. MenuLayout
        // compares each entry with the menu type's registry id string, for example
        // examplemod:machine, and skips the lookup entirely when the list is empty.
        MENU_BLACKLIST = b.comment("Menu type ids that never get sort / move buttons, e.g. [\"examplemod:machine\"].")
                .defineListAllowEmpty("menuBlacklist", List.of(), o -> o instanceof String);
        b.pop();

        b.comment("Automatic refill of the stack in your hand").push("refill");
        ENABLE_REFILL = b.comment("Master switch. Players can still opt out with /smartinventory refill false.")
                .define("enableRefill", true);
        REFILL_ITEMS = b.comment("Refill blocks, food and throwables when the stack in your hand runs out.")
                .define("refillItems", true);
        REFILL_TOOLS = b.comment("Replace a tool that just broke with the same tool (or the same kind of tool) from the inventory.")
                .define("refillTools", true);
        REFILL_FROM_HOTBAR = b.comment("Also look for replacements in the other hotbar slots (not only the main inventory).")
                .define("refillFromHotbar", false);
        b.pop();

        // Built only after the final pop, so all values defined above are part of the spec.
        SPEC = b.build();
    }

    private ServerConfig() {}
}
