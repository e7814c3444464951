// Stand-in for the host's KeyMapping (with Forge's additions): a named, rebindable key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

public class KeyMapping {
    private final KeyConflictContext context;
    private KeyModifier modifier;
    private InputConstants.Key key;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Key key, String category) {
        this(name, context, KeyModifier.NONE, key, category);
    }

    /**
     * Name and category are dropped; the real mapping keeps and registers them.
     */
    public KeyMapping(String name, KeyConflictContext context, KeyModifier modifier, InputConstants.Key key, String category) {
        this.context = context;
        this.modifier = modifier;
        this.key = key;
    }

    /** True for its bound key with its modifier held, in its context; never for the unknown key. */
    public boolean isActiveAndMatches(InputConstants.Key pressed) {
        return pressed != InputConstants.f_84822_ && pressed == key && context.isActive() && modifier.isActive(context);
    }

    public void setKeyModifierAndCode(KeyModifier modifier, InputConstants.Key key) {
        this.modifier = modifier;
        this.key = key;
    }
}
