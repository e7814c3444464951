// Stand-in for the host's net.minecraft.world.item.DyeColor: a dye and its RGB colour.
package net.minecraft.world.item;

public enum DyeColor {
    WHITE(0xF9FFFE), RED(0xB02E26), BLUE(0x3C44AA);

    private final int rgb;

    DyeColor(int rgb) {
        this.rgb = rgb;
    }

    public int m_41070_() {
        return rgb;
    }
}
