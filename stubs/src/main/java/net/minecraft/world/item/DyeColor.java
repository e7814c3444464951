// Stand-in for the host's DyeColor: a dye and its RGB colour.
package net.minecraft.world.item;

public enum DyeColor {
    /**
     * Only red exists here; the game's enum has all sixteen dyes.
     */
    RED(0xB02E26);
    private final int rgb;
    DyeColor(int rgb) { this.rgb = rgb; }
    public int m_41070_() { return rgb; }
}
