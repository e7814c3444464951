package dev.smartinventory;

import dev.smartinventory.client.IconButton;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;

/**
 * Plays the stand-in game with the mod as a player would. Each test class runs in a JVM of its own, so each starts
 * the game once, in a temporary game directory.
 */
public abstract class GameTest {
    /**
     * Static because the game starts once per test class and every test in it shares this player
     * and directory.
     */
    protected static Path gameDir;
    protected static Minecraft mc;
    protected static ServerPlayer player;

    /** Starts the game; a non-null lockedSlots is written to the locked-slots file first. */
    protected static void start(String lockedSlots) throws IOException {
        // A fresh directory per class, so configs and locks from one class never reach another.
        gameDir = Files.createTempDirectory("game");
        System.setProperty("fml.gameDir", gameDir.toString());
        // Written before the game starts so the mod reads it at startup; LockTest passes
        // unreadable text here.
        if (lockedSlots != null) {
            Files.createDirectories(gameDir.resolve("config"));
            Files.writeString(gameDir.resolve("config/smartinventory-locked-slots.txt"), lockedSlots);
        }
        mc = new Minecraft();
        player = mc.joinWorld(true);
    }

    /** Opens a chest of the given rows holding the stacks from its first slot on. */
    protected static SimpleContainer openChest(int rows, ItemStack... stacks) {
        SimpleContainer chest = new SimpleContainer(rows * 9);
        for (int i = 0; i < stacks.length; i++) chest.m_6836_(i, stacks[i]);
        player.openMenu(new ChestMenu(rows, player.m_150109_(), chest));
        return chest;
    }

    protected static AbstractContainerScreen<?> screen() {
        return (AbstractContainerScreen<?>) mc.screen;
    }

    protected static List<IconButton> buttons() {
        // Only the mod's buttons, in screen order. Tests rely on index 0 sorting the chest, 1 and
        // 2 moving player stacks into it, and 4 sorting the main inventory.
        return mc.screen.children().stream().filter(IconButton.class::isInstance).map(IconButton.class::cast).toList();
    }

    protected static void click(double x, double y, int button) {
        mc.mouseHandler.onMove(x, y);
        mc.mouseHandler.onPress(button, 1, 0);
    }

    protected static void click(IconButton b, int button) {
        click(b.m_252754_() + 5, b.m_252907_() + 5, button);
    }

    /** Moves the mouse onto the slot, and clicks it when button is 0 or more. */
    protected static void onSlot(Slot slot, int button) {
        // The 8-pixel offset puts the pointer inside the slot rather than on its corner.
        mc.mouseHandler.onMove(screen().getGuiLeft() + slot.f_40220_ + 8, screen().getGuiTop() + slot.f_40221_ + 8);
        if (button >= 0) mc.mouseHandler.onPress(button, 1, 0);
    }

    protected static void press(int key) {
        // Action 1 then 0: the key is released again, so it is not left held for later input.
        mc.keyboardHandler.keyPress(key, 0, 1, 0);
        mc.keyboardHandler.keyPress(key, 0, 0, 0);
    }

    protected static void hold(int key, boolean down) {
        // For modifiers held around another action; the caller must release them.
        mc.keyboardHandler.keyPress(key, 0, down ? 1 : 0, 0);
    }

    protected static GuiGraphics render(int mouseX, int mouseY) {
        GuiGraphics g = new GuiGraphics();
        // Tests read the recorded draw calls from g.drawn.
        ForgeHooksClient.drawScreen(mc.screen, g, mouseX, mouseY, 0);
        return g;
    }
}
