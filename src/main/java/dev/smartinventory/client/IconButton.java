/*
 * A square toolbar button that draws its own bevelled frame and an icon from a shared texture
 * atlas, and answers left and right clicks by running the callbacks it was built with.
 */
package dev.smartinventory.client;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.lwjgl.glfw.GLFW;

/**
 * One of the toolbar buttons. A left click runs the action, a right click runs the
 * optional secondary action, and the tooltip is fetched from its supplier every time
 * it is shown.
 */
public class IconButton extends AbstractWidget {
    /**
     * Shared with ClientEvents, which draws the lock markers from the same texture.
     */
    public static final ResourceLocation ICONS =
            new ResourceLocation("smartinventory", "textures/gui/icons.png");

    public static final int SIZE = 11;

    /**
     * The atlas is 64 pixels square, and icons sit in 10-pixel columns along its top row, so icon
     * n starts at u = n * 10; for example, icon 3 starts at u = 30.
     */
    static final int ATLAS = 64;
    static final int ICON = 10;

    private final int icon;
    private final Runnable onPress;
    private final Runnable onRightPress;
    private final Supplier<List<Component>> tooltip;

    public IconButton(int x, int y, int icon, Component label, Supplier<List<Component>> tooltip,
                      Runnable onPress, Runnable onRightPress) {
        super(x, y, SIZE, SIZE, label);
        this.icon = icon;
        this.tooltip = tooltip;
        this.onPress = onPress;
        this.onRightPress = onRightPress;
    }

    public List<Component> tooltipLines() {
        return tooltip.get();
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        boolean hot = m_198029_();
        int x = m_252754_();
        int y = m_252907_();

        // An 11-pixel square with a black outer frame and a face that lightens while hovered.
        // White top and left edges and grey bottom and right edges give it a raised look.
        graphics.m_280509_(x, y, x + SIZE, y + SIZE, 0xFF000000);
        graphics.m_280509_(x + 1, y + 1, x + SIZE - 1, y + SIZE - 1, hot ? 0xFFB4B4D2 : 0xFF8B8B8B);
        graphics.m_280509_(x + 1, y + 1, x + SIZE - 1, y + 2, 0xFFFFFFFF);
        graphics.m_280509_(x + 1, y + 1, x + 2, y + SIZE - 1, 0xFFFFFFFF);
        graphics.m_280509_(x + SIZE - 2, y + 2, x + SIZE - 1, y + SIZE - 1, 0xFF555555);
        graphics.m_280509_(x + 2, y + SIZE - 2, x + SIZE - 1, y + SIZE - 1, 0xFF555555);

        // The 9x9 icon is drawn one pixel in from the corner, so the black frame stays visible
        // around it.
        graphics.m_280163_(ICONS, x + 1, y + 1, icon * ICON, 0.0F, ICON - 1, ICON - 1, ATLAS, ATLAS);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // When either widget flag is false or the point lies outside the button, false is returned
        // and the click stays unconsumed.
        if (!f_93623_ || !f_93624_ || !m_5953_(mouseX, mouseY)) return false;
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            m_7435_(Minecraft.m_91087_().m_91106_());
            onPress.run();
            return true;
        }
        // Right clicks only count when a secondary action exists; other buttons, and right clicks
        // without an action, are left unconsumed.
        if (button == GLFW.GLFW_MOUSE_BUTTON_RIGHT && onRightPress != null) {
            m_7435_(Minecraft.m_91087_().m_91106_());
            onRightPress.run();
            return true;
        }
        return false;
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
        m_168802_(output);
    }
}
