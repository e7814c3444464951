// Stand-in for the host's DiggerItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

/**
 * Takes no tier, damage, speed or block tag, unlike the game's.
 */
public class DiggerItem extends Item {
    public DiggerItem(Properties properties) { super(properties); }
}
