// Stand-in for the host's BookItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

public class BookItem extends Item {
    public BookItem(Properties properties) { super(properties); }
}
