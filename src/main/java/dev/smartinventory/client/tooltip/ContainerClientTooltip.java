/*
 * Draws a container's contents as a grid of 18-pixel cells, nine per row, for the number of rows
 * carried by the ContainerTooltip data, with each cell's border and fill shaded from the data's
 * tint.
 */
package dev.smartinventory.client.tooltip;

import dev.smartinventory.common.ContainerContents;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.item.ItemStack;

public class ContainerClientTooltip implements ClientTooltipComponent {

    private static final int CELL = 18;

    private final ContainerTooltip data;

    public ContainerClientTooltip(ContainerTooltip data) {
        this.data = data;
    }

    @Override
    public int m_142103_() {
        // The extra 4 pixels let the grid, drawn from y + 2, keep a 2-pixel margin above and
        // below; three rows give 58.
        return data.rows() * CELL + 4;
    }

    @Override
    public int m_142069_(Font font) {
        return ContainerContents.COLUMNS * CELL;
    }

    @Override
    public void m_183452_(Font font, int x, int y, GuiGraphics g) {
        int tint = data.tint() & 0xFFFFFF;
        // The shift halves each channel and the mask clears bits spilled from the neighbouring
        // channel. Tint 0x956895 gives border 0xFF4A344A and, at a quarter, fill 0xB0251A25.
        int border = 0xFF000000 | (tint >> 1 & 0x7F7F7F);
        int fill = 0xB0000000 | (tint >> 2 & 0x3F3F3F);
        int top = y + 2;
        for (int r = 0; r < data.rows(); r++) {
            for (int i = 0; i < ContainerContents.COLUMNS; i++) {
                int cx = x + i * CELL;
                int cy = top + r * CELL;
                g.m_280509_(cx, cy, cx + CELL, cy + CELL, border);
                g.m_280509_(cx + 1, cy + 1, cx + CELL - 1, cy + CELL - 1, fill);
                int slot = r * ContainerContents.COLUMNS + i;
                if (slot < data.items().size()) {
                    ItemStack stack = data.items().get(slot);
                    if (!stack.m_41619_()) {
                        g.m_280480_(stack, cx + 1, cy + 1);
                        g.m_280370_(font, stack, cx + 1, cy + 1);
                    }
                }
            }
        }
    }
}
