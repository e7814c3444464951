// Stand-in for the host's GuiGraphics: draws nothing and records each call, in screen
// coordinates, in {@link #drawn}.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Records each drawing call as one text line and draws nothing, with x and y shifted by the pose's
 * current translation.
 */
public class GuiGraphics {
    /** One line per call, e.g. "fill 10 20 26 36 aa000000" or "item stone 8 18". */
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    public PoseStack m_280168_() { return pose; }

    private void record(String op, Object... args) {
        StringBuilder line = new StringBuilder(op);
        for (Object a : args) line.append(' ').append(a);
        drawn.add(line.toString());
    }

    /**
     * Only the x and y of the translation are applied, cut to whole pixels; z is ignored, unlike
     * the host's full pose matrix.
     */
    private int x(int x) { return x + (int) pose.offset()[0]; }
    private int y(int y) { return y + (int) pose.offset()[1]; }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        record("fill", x(x1), y(y1), x(x2), y(y2), Integer.toHexString(argb));
    }

    public void m_280637_(int x, int y, int width, int height, int argb) {
        record("outline", x(x), y(y), width, height, Integer.toHexString(argb));
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        record("blit", texture, x(x), y(y), (int) u, (int) v, width, height);
    }

    public void m_280480_(ItemStack stack, int x, int y) { record("item", stack, x(x), y(y)); }
    public void m_280370_(Font font, ItemStack stack, int x, int y) { record("decorations", stack, x(x), y(y)); }

    public void m_280666_(Font font, List<Component> lines, int x, int y) {
        record("tooltip", lines.stream().map(Component::getString).collect(Collectors.joining("|")));
    }

    /**
     * An item's tooltip: its lines, then GatherComponents; text is recorded as one "tooltip" line and each image
     * is drawn, below the text, by the client component registered for its data.
     */
    public void renderTooltip(Font font, ItemStack stack, int x, int y) {
        List<Either<FormattedText, TooltipComponent>> elements = new ArrayList<>();
        for (Component line : stack.m_41651_(Minecraft.m_91087_().f_91074_, TooltipFlag.Default.f_256752_)) {
            elements.add(Either.left(line));
        }
        MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(stack, elements));
        record("tooltip", elements.stream().flatMap(e -> e.left().stream()).map(FormattedText::getString)
                .collect(Collectors.joining("|")));
        // Images start at the given x, 10 pixels below y for each text line; unlike the host,
        // there is no offset from the mouse, no border and no clamping to the screen.
        int top = y + 10 * (int) elements.stream().filter(e -> e.left().isPresent()).count();
        for (Either<FormattedText, TooltipComponent> e : elements) {
            if (e.right().isEmpty()) continue;
            ClientTooltipComponent image = ClientTooltipComponent.create(e.right().get());
            image.m_183452_(font, x, top, this);
            top += image.m_142103_();
        }
    }
}
