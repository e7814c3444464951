// Stand-in for the host's AbstractContainerScreen: a menu's screen, centred in
// the window, with its slots under the mouse and its items drawn.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Unlike the game's screen, it draws only the slots' items, with no background, labels or tooltip.
 */
public class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int imageWidth = 176;
    protected int imageHeight;
    protected int leftPos;
    protected int topPos;

    public AbstractContainerScreen(T menu) {
        this.menu = menu;
        // The game sets imageHeight to 166 by default; here it is the lowest slot's top plus 24 (a
        // slot at y 142 gives 166), or 166 when there are no slots.
        this.imageHeight = menu.f_38839_.stream().mapToInt(s -> s.f_40221_ + 24).max().orElse(166);
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (f_96544_ - imageHeight) / 2;
    }

    public T m_6262_() { return menu; }
    public int getGuiLeft() { return leftPos; }
    public int getGuiTop() { return topPos; }
    public int getXSize() { return imageWidth; }
    public int getYSize() { return imageHeight; }

    public Slot getSlotUnderMouse() {
        double mx = minecraft.mouseHandler.xpos() - leftPos;
        double my = minecraft.mouseHandler.ypos() - topPos;
        for (Slot slot : menu.f_38839_) {
            if (slot.m_6659_() && mx >= slot.f_40220_ && my >= slot.f_40221_ && mx < slot.f_40220_ + 16
                    && my < slot.f_40221_ + 16) {
                return slot;
            }
        }
        return null;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(leftPos, topPos, 0.0F);
        for (Slot slot : menu.f_38839_) {
            if (slot.m_6659_() && slot.m_6657_()) graphics.m_280480_(slot.m_7993_(), slot.f_40220_, slot.f_40221_);
        }
        MinecraftForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Foreground(this, graphics));
        graphics.m_280168_().m_85849_();
    }

    @Override
    public void onClose() {
        minecraft.f_91074_.closeContainer();
        super.onClose();
    }
}
