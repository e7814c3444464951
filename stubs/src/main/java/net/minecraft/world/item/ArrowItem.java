// Stand-in for the host's ArrowItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

public class ArrowItem extends Item {
    public ArrowItem(Properties properties) { super(properties); }
}
