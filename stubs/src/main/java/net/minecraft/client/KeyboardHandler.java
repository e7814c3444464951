// Stand-in for the host's KeyboardHandler: keys held and pressed, and typed characters.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class KeyboardHandler {
    /** Action 1 presses the key, 0 releases it; a press goes to the screen unless a KeyPressed.Pre subscriber cancels it. */
    public void keyPress(int key, int scanCode, int action, int modifiers) {
        InputConstants.setDown(key, action != 0);
        Screen screen = Minecraft.m_91087_().screen;
        // Releases never reach the screen here; the real handler sends them as keyReleased.
        if (screen == null || action != 1) return;
        if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(screen, key, scanCode, modifiers))) {
            screen.keyPressed(key, scanCode, modifiers);
        }
    }

    public void charTyped(char codePoint, int modifiers) {
        Screen screen = Minecraft.m_91087_().screen;
        if (screen == null) return;
        if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.CharacterTyped.Pre(screen, codePoint, modifiers))) {
            screen.charTyped(codePoint, modifiers);
        }
    }
}
