// Stand-in for the host's ShearsItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

public class ShearsItem extends Item {
    public ShearsItem(Properties properties) { super(properties); }
}
