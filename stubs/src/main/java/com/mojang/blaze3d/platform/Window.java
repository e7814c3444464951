// Stand-in for the host's Window: the window's size in GUI pixels.
package com.mojang.blaze3d.platform;

public class Window {
    private int width;
    private int height;
    public Window(int width, int height) { setSize(width, height); }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * No GUI scale: returns the size as set.
     */
    public int getGuiScaledWidth() { return width; }
    public int getGuiScaledHeight() { return height; }
}
