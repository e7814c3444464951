// Stand-in for the host's InputConstants: keys by code, and which are held down.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class InputConstants {
    private static final Set<Integer> DOWN = new HashSet<>();
    public static final Key f_84822_ = Type.KEYSYM.m_84895_(-1);
    private InputConstants() {}

    public static Key m_84827_(int keyCode, int scanCode) {
        return keyCode == -1 ? Type.SCANCODE.m_84895_(scanCode) : Type.KEYSYM.m_84895_(keyCode);
    }

    /**
     * Reads setDown's set, not GLFW, and takes no window handle.
     */
    public static boolean isKeyDown(int key) { return DOWN.contains(key); }

    /** Host side: the keyboard handler records each press and release. */
    public static void setDown(int key, boolean down) {
        if (down) DOWN.add(key);
        else DOWN.remove(key);
    }

    public enum Type {
        KEYSYM, SCANCODE;
        private final Map<Integer, Key> keys = new HashMap<>();
        public Key m_84895_(int code) { return keys.computeIfAbsent(code, c -> new Key()); }
    }

    /** One per type and code, so keys compare by identity. */
    public static final class Key {
        private Key() {}
    }
}
