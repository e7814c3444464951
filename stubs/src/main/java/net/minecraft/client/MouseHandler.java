// Stand-in for the host's MouseHandler: the mouse's position and its clicks on the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class MouseHandler {
    private double xpos;
    private double ypos;

    public void onMove(double x, double y) {
        xpos = x;
        ypos = y;
    }

    public double xpos() { return xpos; }
    public double ypos() { return ypos; }

    /** A press (action 1) goes to the screen unless a MouseButtonPressed.Pre subscriber cancels it. */
    public void onPress(int button, int action, int modifiers) {
        Screen screen = Minecraft.m_91087_().screen;
        // Releases are dropped; the real one sends mouseReleased.
        if (screen == null || action != 1) return;
        if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, button))) {
            screen.mouseClicked(xpos, ypos, button);
        }
    }
}
