// Stand-in for the host's BucketItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

/**
 * Holds no fluid, unlike the game's bucket, which is built with one.
 */
public class BucketItem extends Item {
    public BucketItem(Properties properties) { super(properties); }
}
