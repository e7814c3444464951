/*
 * Declares the six key mappings that ClientModEvents registers and that ClientEvents checks when a
 * screen gets a key press.
 */
package dev.smartinventory.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

import org.lwjgl.glfw.GLFW;

/**
 * Key mappings. Sort defaults to S and search to Ctrl+F; the deposit and take
 * actions start unbound.
 */
public final class Keys {
    private static final String CATEGORY = "key.categories.smartinventory";

    /**
     * The GUI conflict context limits these keys to screens, so they are not reported as clashing
     * with in-game bindings on the same key.
     */
    public static final KeyMapping SORT = new KeyMapping(
            "key.smartinventory.sort", KeyConflictContext.GUI,
            InputConstants.Type.KEYSYM.m_84895_(GLFW.GLFW_KEY_S), CATEGORY);

    /**
     * Needs Control held together with F; a plain F does not match.
     */
    public static final KeyMapping SEARCH = new KeyMapping(
            "key.smartinventory.search", KeyConflictContext.GUI, KeyModifier.CONTROL,
            InputConstants.Type.KEYSYM.m_84895_(GLFW.GLFW_KEY_F), CATEGORY);

    /**
     * The four move keys share one unbound default and differ only by their translation key, which
     * also names them in the controls list.
     */
    public static final KeyMapping DEPOSIT_ALL = new KeyMapping(
            "key.smartinventory.deposit_all", KeyConflictContext.GUI,
            InputConstants.f_84822_, CATEGORY);

    public static final KeyMapping DEPOSIT_MATCHING = new KeyMapping(
            "key.smartinventory.deposit_matching", KeyConflictContext.GUI,
            InputConstants.f_84822_, CATEGORY);

    public static final KeyMapping TAKE_ALL = new KeyMapping(
            "key.smartinventory.take_all", KeyConflictContext.GUI,
            InputConstants.f_84822_, CATEGORY);

    public static final KeyMapping TAKE_MATCHING = new KeyMapping(
            "key.smartinventory.take_matching", KeyConflictContext.GUI,
            InputConstants.f_84822_, CATEGORY);

    private Keys() {}
}
