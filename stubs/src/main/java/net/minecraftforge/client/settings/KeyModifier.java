// Stand-in for Forge's KeyModifier: the modifier a key mapping needs held.
package net.minecraftforge.client.settings;

import net.minecraft.client.gui.screens.Screen;

public enum KeyModifier {
    CONTROL, SHIFT, ALT, NONE;

    /** NONE holds only while no modifier is down. */
    public boolean isActive(KeyConflictContext context) {
        return switch (this) {
            case CONTROL -> Screen.hasControlDown();
            case SHIFT -> Screen.m_96638_();
            case ALT -> Screen.m_96639_();
            case NONE -> !Screen.hasControlDown() && !Screen.m_96638_() && !Screen.m_96639_();
        };
    }
}
