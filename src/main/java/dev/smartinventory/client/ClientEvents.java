/*
 * Routes Forge screen events to a single ScreenUi that belongs to the current container screen.
 * onInit replaces the shared ui field on every screen init, building a new one for container
 * screens other than the creative inventory, and onClosing clears it. Every other handler first
 * checks through uiFor that the event's screen is the one the ui was built for. Rendering draws
 * the toolbar and search box after the screen, and the foreground pass marks search hits and
 * locked slots on the items. The key, character and mouse handlers drive search input, sorting,
 * moving and slot locking, and cancel each event they consume.
 */
package dev.smartinventory.client;

import com.mojang.blaze3d.platform.InputConstants;

import dev.smartinventory.common.MenuLayout;
import dev.smartinventory.common.MoveMode;
import dev.smartinventory.config.ClientConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * Client screen events: builds a {@link ScreenUi} for each container screen on
 * {@link ScreenEvent.Init.Post} and forwards rendering and input to it.
 */
@Mod.EventBusSubscriber(modid = "smartinventory", value = Dist.CLIENT)
public final class ClientEvents {
    /**
     * The one live UI; null whenever the current screen is not a supported container screen or has
     * closed.
     */
    private static ScreenUi ui;

    private ClientEvents() {}

    private static ScreenUi uiFor(Screen screen) {
        // Identity check: an event from any other screen gets null, so a leftover ui never acts on
        // the wrong screen.
        return ui != null && ui.screen == screen ? ui : null;
    }

    @SubscribeEvent
    public static void onInit(ScreenEvent.Init.Post event) {
        // Cleared first so that a non-container screen, or the creative inventory, keeps no ui
        // from the previous screen.
        ui = null;
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> container)) return;
        if (container instanceof CreativeModeInventoryScreen) return;

        ScreenUi created = new ScreenUi(container);
        created.build(event);
        // Published only after build finishes, so handlers never see a half-built ui.
        ui = created;
    }

    @SubscribeEvent
    public static void onClosing(ScreenEvent.Closing event) {
        if (ui != null && ui.screen == event.getScreen()) ui = null;
    }

    @SubscribeEvent
    public static void onRender(ScreenEvent.Render.Post event) {
        ScreenUi u = uiFor(event.getScreen());
        if (u != null) u.render(event.getGuiGraphics(), event.getMouseX(), event.getMouseY(), event.getPartialTick());
    }

    /** Search highlighting/dimming and lock markers, drawn over the item icons themselves. */
    @SubscribeEvent
    public static void onForeground(ContainerScreenEvent.Render.Foreground event) {
        ScreenUi u = uiFor(event.getContainerScreen());
        if (u == null) return;
        GuiGraphics g = event.getGuiGraphics();
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        String query = ScreenUi.query();
        boolean searching = !query.isEmpty();
        boolean showLocks = ClientConfig.SHOW_LOCKS.get();
        if (!searching && !showLocks) return;

        // The configured alpha moves into the top byte of an ARGB colour with black RGB; for
        // example, 128 gives 0x80000000. A value of 0 gives dim 0, which turns dimming off below.
        int dim = ClientConfig.SEARCH_DIM_ALPHA.get() << 24;

        g.m_280168_().m_85836_();
        // A z offset of 200 places the marks over the item icons rather than under them.
        g.m_280168_().m_252880_(0.0F, 0.0F, 200.0F);
        for (Slot slot : u.screen.m_6262_().f_38839_) {
            if (!slot.m_6659_()) continue;
            ItemStack stack = slot.m_7993_();

            // Empty stacks are neither highlighted nor dimmed, so only real items react to the
            // query.
            if (searching && !stack.m_41619_()) {
                if (SearchMatcher.matches(stack, query)) {
                    g.m_280637_(slot.f_40220_ - 1, slot.f_40221_ - 1, 18, 18, 0xFFFFD83A);
                } else if (dim != 0) {
                    g.m_280509_(slot.f_40220_, slot.f_40221_, slot.f_40220_ + 16, slot.f_40221_ + 16, dim);
                }
            }

            // Lock marks only apply to slots backed by the player's own inventory, and isLocked
            // also rejects indexes outside the lockable range.
            if (showLocks && slot.f_40218_ == player.m_150109_()
                    && LockedSlots.isLocked(slot.m_150661_())) {
                // The 8x8 marker sits at the slot's top-right corner and comes from row 12 of the
                // shared icon texture.
                g.m_280163_(IconButton.ICONS, slot.f_40220_ + 9, slot.f_40221_ - 1, 0.0F, 12.0F, 8, 8,
                        IconButton.ATLAS, IconButton.ATLAS);
            }
        }
        g.m_280168_().m_85849_();
    }

    @SubscribeEvent
    public static void onKey(ScreenEvent.KeyPressed.Pre event) {
        ScreenUi u = uiFor(event.getScreen());
        if (u == null) return;

        // While the search box is focused it gets every key and the event is cancelled, so keys
        // such as the sort key type into the box instead of acting. Escape only unfocuses the box
        // and never reaches the screen.
        if (u.searchFocused()) {
            if (event.getKeyCode() == GLFW.GLFW_KEY_ESCAPE) {
                u.search.m_93692_(false);
            } else {
                u.search.m_7933_(event.getKeyCode(), event.getScanCode(), event.getModifiers());
            }
            event.setCanceled(true);
            return;
        }

        // Never steal a key from another text box — e.g. typing "d" into an anvil's rename field.
        if (u.screen.m_7222_() instanceof EditBox box && box.m_93696_()) return;

        InputConstants.Key key = InputConstants.m_84827_(event.getKeyCode(), event.getScanCode());

        // The search key only applies when a search box was created for this screen.
        if (u.search != null && Keys.SEARCH.isActiveAndMatches(key)) {
            u.search.m_93692_(true);
            event.setCanceled(true);
        } else if (Keys.SORT.isActiveAndMatches(key)) {
            // With no area slot hovered, a screen with no container slots sorts the player
            // inventory and any other screen sorts the container; for example, hovering empty
            // space in a chest sorts the chest.
            Boolean playerArea = u.playerAreaUnderMouse();
            Actions.sort(playerArea != null ? playerArea : u.containerSlots.isEmpty());
            event.setCanceled(true);
        } else if (Keys.DEPOSIT_ALL.isActiveAndMatches(key)) {
            Actions.move(MoveMode.DEPOSIT_ALL);
            event.setCanceled(true);
        } else if (Keys.DEPOSIT_MATCHING.isActiveAndMatches(key)) {
            Actions.move(MoveMode.DEPOSIT_MATCHING);
            event.setCanceled(true);
        } else if (Keys.TAKE_ALL.isActiveAndMatches(key)) {
            Actions.move(MoveMode.TAKE_ALL);
            event.setCanceled(true);
        } else if (Keys.TAKE_MATCHING.isActiveAndMatches(key)) {
            Actions.move(MoveMode.TAKE_MATCHING);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onChar(ScreenEvent.CharacterTyped.Pre event) {
        ScreenUi u = uiFor(event.getScreen());
        // Typed characters go to the box only while it is focused, and are then kept from the
        // screen.
        if (u != null && u.searchFocused()) {
            u.search.m_5534_(event.getCodePoint(), event.getModifiers());
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onMouse(ScreenEvent.MouseButtonPressed.Pre event) {
        ScreenUi u = uiFor(event.getScreen());
        if (u == null) return;
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        Slot hovered = u.screen.getSlotUnderMouse();
        if (hovered == null) return;

        // Only the player's own inventory slots 0..35 can be locked; the mask has no bit for others.
        if (event.getButton() == GLFW.GLFW_MOUSE_BUTTON_LEFT && Screen.m_96639_()
                && hovered.f_40218_ == player.m_150109_()
                && hovered.m_150661_() >= 0
                && hovered.m_150661_() < MenuLayout.LOCKABLE_SLOTS) {
            // toggle saves at once and returns the new state, which picks the sound: pitch 1.4
            // when locking and 1.0 when unlocking, both at volume 0.6.
            boolean nowLocked = LockedSlots.toggle(hovered.m_150661_());
            player.m_5496_(nowLocked ? SoundEvents.f_11748_ : SoundEvents.f_12490_.get(),
                    0.6f, nowLocked ? 1.4f : 1.0f);
            // Cancelled so the screen never handles this click as a normal slot click.
            event.setCanceled(true);
            return;
        }

        // Middle-click sort is off while the player's f_35937_ ability flag is set. It only
        // cancels the click when a slot in one of the two areas is hovered; otherwise the click
        // passes on.
        if (event.getButton() == GLFW.GLFW_MOUSE_BUTTON_MIDDLE && ClientConfig.MIDDLE_CLICK_SORT.get()
                && !player.m_150110_().f_35937_) {
            Boolean playerArea = u.playerAreaUnderMouse();
            if (playerArea != null) {
                Actions.sort(playerArea);
                event.setCanceled(true);
            }
        }
    }
}
