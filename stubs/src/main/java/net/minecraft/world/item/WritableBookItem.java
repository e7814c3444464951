// Stand-in for the host's WritableBookItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

public class WritableBookItem extends Item {
    public WritableBookItem(Properties properties) { super(properties); }
}
