/*
 * Builds and draws the extra widgets for one container screen. build splits the menu's slots into
 * container and player areas with MenuLayout and adds a button row above each area when the server
 * has the mod. It also adds a search box whose text lives in a static field, so ClientEvents can
 * read it for highlighting. render draws the widgets and at most one tooltip, while
 * playerAreaUnderMouse and searchFocused answer the input handlers in ClientEvents.
 */
package dev.smartinventory.client;

import dev.smartinventory.common.MenuLayout;
import dev.smartinventory.common.MoveMode;
import dev.smartinventory.common.SortMode;
import dev.smartinventory.config.ClientConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.client.event.ScreenEvent;

/**
 * All the per-screen UI state: the widgets, the slot lists, and the search box.
 *
 * One instance per container screen, built on {@code ScreenEvent.Init.Post}
 * (see {@link ClientEvents}).
 */
final class ScreenUi {
    /**
     * The search text is shared across screens. The screen it last applied to is
     * remembered, so opening a different screen clears it unless the remember-search
     * option is on, while re-initialising the same screen keeps it.
     */
    private static String query = "";
    /**
     * Held weakly so that remembering the last screen does not keep a closed screen in memory.
     */
    private static WeakReference<AbstractContainerScreen<?>> lastScreen = new WeakReference<>(null);

    final AbstractContainerScreen<?> screen;
    final List<IconButton> buttons = new ArrayList<>();

    /**
     * Empty until build runs, and they stay empty if there is no player at that point; search
     * stays null unless addSearch creates it.
     */
    List<Slot> containerSlots = List.of();
    List<Slot> playerSlots = List.of();
    EditBox search;

    ScreenUi(AbstractContainerScreen<?> screen) {
        this.screen = screen;
    }

    static String query() {
        return query;
    }

    private static void setQuery(String value) {
        query = value;
    }

    void build(ScreenEvent.Init.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        containerSlots = MenuLayout.containerSlots(screen.m_6262_(), player);
        playerSlots = MenuLayout.playerSlots(screen.m_6262_(), player, true);

        // Compared by identity: building again for the same screen object keeps the query, while
        // any other screen clears it unless SEARCH_REMEMBER is on.
        boolean sameScreen = lastScreen.get() == screen;
        lastScreen = new WeakReference<>(screen);
        if (!sameScreen && !ClientConfig.SEARCH_REMEMBER.get()) query = "";

        // Buttons are skipped on servers without the mod, because their actions send packets. The
        // search box below only changes what is drawn and has no such check.
        if (ClientConfig.SHOW_BUTTONS.get() && Actions.serverHasMod()) {
            if (!containerSlots.isEmpty()) addRow(event, containerSlots, true);
            // The player-side row needs at least a full row of player slots.
            if (playerSlots.size() >= 9) addRow(event, playerSlots, false);
        }

        // A screen with neither area gets no search box.
        if (ClientConfig.SHOW_SEARCH.get() && (!containerSlots.isEmpty() || !playerSlots.isEmpty())) {
            addSearch(event, mc);
        }
    }

    private void addRow(ScreenEvent.Init.Post event, List<Slot> area, boolean container) {
        // maxX becomes the right edge of the rightmost slot (x + 16) and minY the top of the
        // highest slot.
        int maxX = Integer.MIN_VALUE;
        int minY = Integer.MAX_VALUE;
        for (Slot s : area) {
            maxX = Math.max(maxX, s.f_40220_ + 16);
            minY = Math.min(minY, s.f_40221_);
        }

        List<IconButton> row = new ArrayList<>();
        row.add(new IconButton(0, 0, 0, Component.m_237115_("gui.smartinventory.sort"),
                ScreenUi::sortTooltip, () -> Actions.sort(!container), Actions::cycleSortMode));
        if (container) {
            row.add(new IconButton(0, 0, 3, Component.m_237115_("gui.smartinventory.deposit_matching"),
                    () -> simple("gui.smartinventory.deposit_matching", "gui.smartinventory.deposit_matching.desc"),
                    () -> Actions.move(MoveMode.DEPOSIT_MATCHING), null));
            row.add(new IconButton(0, 0, 1, Component.m_237115_("gui.smartinventory.deposit_all"),
                    () -> simple("gui.smartinventory.deposit_all", "gui.smartinventory.deposit_all.desc"),
                    () -> Actions.move(MoveMode.DEPOSIT_ALL), null));
            row.add(new IconButton(0, 0, 2, Component.m_237115_("gui.smartinventory.take_all"),
                    () -> simple("gui.smartinventory.take_all", "gui.smartinventory.take_all.desc"),
                    () -> Actions.move(MoveMode.TAKE_ALL), null));
        }

        // Right-align the row with the area's slots, just above its top row.
        int total = row.size() * IconButton.SIZE + (row.size() - 1);
        // Worked case: the container row has 4 buttons, so total is 4 * 11 + 3 gaps = 47, and the
        // row ends at the slots' right edge. The player row has 1 button, so its total is 11. The
        // config offsets shift both rows alike.
        int x = screen.getGuiLeft() + maxX - total + ClientConfig.BUTTON_X_OFFSET.get();
        // The row's bottom sits 3 pixels above the top of the highest slot.
        int y = screen.getGuiTop() + minY - IconButton.SIZE - 3 + ClientConfig.BUTTON_Y_OFFSET.get();

        for (IconButton b : row) {
            b.m_252865_(x);
            b.m_253211_(y);
            // Each step is the button size plus the 1-pixel gap counted in total.
            x += IconButton.SIZE + 1;
            // Each button is kept in buttons for drawing and tooltips, and handed to the event so
            // the screen routes clicks to it.
            buttons.add(b);
            event.addListener(b);
        }
    }

    private void addSearch(ScreenEvent.Init.Post event, Minecraft mc) {
        int w = 110;
        int h = 12;
        // The 110x12 box lines up with the right edge of the screen's frame, 3 pixels above it by
        // default.
        int x = screen.getGuiLeft() + screen.getXSize() - w;
        int y = screen.getGuiTop() - h - 3;
        // No room above the frame; place the box below it instead.
        if (y < 2) y = screen.getGuiTop() + screen.getYSize() + 3;
        // Example: guiTop 10 gives y = 10 - 12 - 3 = -5, so the box moves below the frame. If it
        // then overflows the bottom margin too, search stays null and no box appears.
        if (y + h > screen.f_96544_ - 2) return; // window too short; skip rather than overflow

        search = new EditBox(mc.f_91062_, x, y, w, h, Component.m_237115_("gui.smartinventory.search"));
        search.m_257771_(Component.m_237115_("gui.smartinventory.search.hint").m_130940_(ChatFormatting.DARK_GRAY));
        search.m_94199_(48);
        // The box starts with the shared query, and setQuery is passed in so every edit of the box
        // updates that shared value.
        search.m_94144_(query);
        search.m_94151_(ScreenUi::setQuery);
        if (ClientConfig.SEARCH_AUTOFOCUS.get()) search.m_93692_(true);
        event.addListener(search);
    }

    void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();

        // Buttons are drawn first, then the search box, then tooltips, so a tooltip lands above
        // both.
        for (IconButton b : buttons) b.m_88315_(g, mouseX, mouseY, partialTick);

        if (search != null) search.m_88315_(g, mouseX, mouseY, partialTick);

        for (IconButton b : buttons) {
            if (b.m_5953_(mouseX, mouseY)) {
                g.m_280666_(mc.f_91062_, b.tooltipLines(), mouseX, mouseY);
                // Returns after the first hovered button, so at most one tooltip is drawn per
                // frame.
                return;
            }
        }

        // Search syntax help while hovering the unfocused search box.
        if (search != null && !search.m_93696_() && search.m_5953_(mouseX, mouseY)) {
            g.m_280666_(mc.f_91062_, List.of(
                    Component.m_237115_("gui.smartinventory.search.help.title").m_130940_(ChatFormatting.WHITE),
                    Component.m_237115_("gui.smartinventory.search.help.text").m_130940_(ChatFormatting.GRAY),
                    Component.m_237115_("gui.smartinventory.search.help.mod").m_130940_(ChatFormatting.GRAY),
                    Component.m_237115_("gui.smartinventory.search.help.tag").m_130940_(ChatFormatting.GRAY),
                    Component.m_237115_("gui.smartinventory.search.help.tooltip").m_130940_(ChatFormatting.GRAY)),
                    mouseX, mouseY);
        }
    }

    /** Whether the hovered slot is in the player area (true), the container area (false), or neither (null). */
    Boolean playerAreaUnderMouse() {
        Slot hovered = screen.getSlotUnderMouse();
        if (hovered == null) return null;
        // The container list is checked first, and a hovered slot found in neither list yields
        // null.
        if (containerSlots.contains(hovered)) return false;
        if (playerSlots.contains(hovered)) return true;
        return null;
    }

    boolean searchFocused() {
        return search != null && search.m_93696_();
    }

    // --- tooltips: built from the current config each time they are shown ---

    private static List<Component> sortTooltip() {
        // Rebuilt on each hover, so the mode line follows a right-click cycle at once.
        List<Component> lines = new ArrayList<>();
        lines.add(Component.m_237115_("gui.smartinventory.sort"));
        lines.add(Component.m_237110_("gui.smartinventory.sort.mode",
                Component.m_237115_(ClientConfig.SORT_MODE.get().translationKey()).m_130940_(ChatFormatting.YELLOW))
                .m_130940_(ChatFormatting.GRAY));
        lines.add(Component.m_237115_("gui.smartinventory.sort.hint").m_130940_(ChatFormatting.DARK_GRAY));
        return lines;
    }

    private static List<Component> simple(String title, String desc) {
        return List.of(Component.m_237115_(title), Component.m_237115_(desc).m_130940_(ChatFormatting.GRAY));
    }
}
