// Stand-in for the host's WrittenBookItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

public class WrittenBookItem extends Item {
    public WrittenBookItem(Properties properties) { super(properties); }
}
