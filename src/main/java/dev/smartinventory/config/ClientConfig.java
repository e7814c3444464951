/*
 * Builds the client Forge config spec in one static block and puts each value handle in a public
 * static final field that callers read through get(). The values are split into three sections:
 * button placement and behaviour, the search bar, and tooltip extras. Every field must be assigned
 * exactly once in the static block because they are final.
 */
package dev.smartinventory.config;

import dev.smartinventory.common.SortMode;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Client-only configuration: how the smart buttons are drawn and which sort order is used.
 */
public final class ClientConfig {

    /**
     * Assigned last in the static block, after every define call, so the built spec covers every
     * value declared below.
     */
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue SHOW_BUTTONS;
    public static final ForgeConfigSpec.IntValue BUTTON_X_OFFSET;
    public static final ForgeConfigSpec.IntValue BUTTON_Y_OFFSET;
    public static final ForgeConfigSpec.EnumValue<SortMode> SORT_MODE;
    public static final ForgeConfigSpec.BooleanValue MIDDLE_CLICK_SORT;
    public static final ForgeConfigSpec.BooleanValue SHOW_SEARCH;
    public static final ForgeConfigSpec.BooleanValue SEARCH_AUTOFOCUS;
    public static final ForgeConfigSpec.BooleanValue SEARCH_REMEMBER;
    public static final ForgeConfigSpec.BooleanValue SEARCH_INSIDE_CONTAINERS;
    public static final ForgeConfigSpec.IntValue SEARCH_DIM_ALPHA;
    public static final ForgeConfigSpec.BooleanValue TIP_DURABILITY;
    public static final ForgeConfigSpec.BooleanValue TIP_FOOD;
    public static final ForgeConfigSpec.BooleanValue TIP_FUEL;
    public static final ForgeConfigSpec.BooleanValue TIP_CONTENTS;
    public static final ForgeConfigSpec.BooleanValue TIP_CONTENTS_COMPACT;
    public static final ForgeConfigSpec.BooleanValue TIP_CONTENTS_NEED_SHIFT;
    public static final ForgeConfigSpec.BooleanValue SHOW_LOCKS;

    static {
        // Each comment() call attaches to the next define or push. Each push opens a config
        // section and the matching pop closes it, so values in between are stored under that
        // section's path, for example buttons.xOffset.
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        b.comment("Sort / move buttons").push("buttons");
        SHOW_BUTTONS = b.comment("Show the sort and move-all buttons on container screens.")
                .define("showButtons", true);
        // Both offsets default to 0 and are limited to -200..200.
        BUTTON_X_OFFSET = b.comment("Shift the buttons horizontally (useful to dodge other mods' buttons).")
                .defineInRange("xOffset", 0, -200, 200);
        BUTTON_Y_OFFSET = b.comment("Shift the buttons vertically.")
                .defineInRange("yOffset", 0, -200, 200);
        // Stored by enum constant name, with CATEGORY as the default.
        SORT_MODE = b.comment("How items are ordered: CATEGORY, NAME, COUNT, MOD or ID. Right-click the sort button to cycle.")
                .defineEnum("sortMode", SortMode.CATEGORY);
        MIDDLE_CLICK_SORT = b.comment("Sort the area under the cursor with a middle click on any of its slots.")
                .define("middleClickSort", true);
        // Declared last among the fields but defined inside the buttons section, so its path is
        // buttons.showLocks.
        SHOW_LOCKS = b.comment("Draw a padlock on slots you locked with Alt + click.")
                .define("showLocks", true);
        b.pop();

        b.comment("Search bar").push("search");
        SHOW_SEARCH = b.comment("Show the search bar above container screens.").define("showSearch", true);
        SEARCH_AUTOFOCUS = b.comment("Start typing right away when a screen opens.").define("autoFocus", false);
        SEARCH_REMEMBER = b.comment("Keep the search text when you open another container.")
                .define("remember", false);
        SEARCH_INSIDE_CONTAINERS = b.comment("Also match the contents of shulker boxes and other items that carry an inventory.")
                .define("searchInsideContainers", true);
        // Limited to 0..255 with a default of 170; per the comment text, 0 means no dimming and
        // 255 means black.
        SEARCH_DIM_ALPHA = b.comment("How dark non-matching slots get (0 = no dimming, 255 = black).")
                .defineInRange("dimAlpha", 170, 0, 255);
        b.pop();

        b.comment("Tooltips").push("tooltips");
        TIP_DURABILITY = b.comment("Show remaining durability with a colour code.").define("durability", true);
        TIP_FOOD = b.comment("Show hunger and saturation restored by food.").define("food", true);
        TIP_FUEL = b.comment("Show how many items a fuel can smelt.").define("fuel", true);
        TIP_CONTENTS = b.comment("Show a grid preview of what is inside shulker boxes and other containers.")
                .define("contents", true);
        // Both preview options below sit in the tooltips section next to the contents flag they
        // refine.
        TIP_CONTENTS_COMPACT = b.comment("Only draw the rows that contain items.").define("contentsCompact", true);
        TIP_CONTENTS_NEED_SHIFT = b.comment("Only show the grid preview while holding Shift.")
                .define("contentsNeedShift", false);
        b.pop();

        // Built only after the final pop, so the builder's section stack is back at the root when
        // the spec is created.
        SPEC = b.build();
    }

    private ClientConfig() {}
}
