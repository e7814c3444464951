// Stand-in for the host's PoseStack: a stack of translations.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();
    public PoseStack() { poses.push(new float[3]); }
    public void m_85836_() { poses.push(poses.peek().clone()); }
    public void m_85849_() { poses.pop(); }

    public void m_252880_(float x, float y, float z) {
        float[] p = poses.peek();
        p[0] += x;
        p[1] += y;
        p[2] += z;
    }

    /** The current translation: x, y, z. */
    public float[] offset() { return poses.peek(); }
}
