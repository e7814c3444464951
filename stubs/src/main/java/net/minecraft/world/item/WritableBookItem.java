// Stand-in for the host's net.minecraft.world.item.WritableBookItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

public class WritableBookItem extends Item {
    public WritableBookItem(Properties properties) {
        super(properties);
    }
}
