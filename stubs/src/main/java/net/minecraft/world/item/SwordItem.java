// Stand-in for the host's SwordItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

/**
 * Takes no tier, damage or speed, unlike the game's SwordItem.
 */
public class SwordItem extends Item {
    public SwordItem(Properties properties) { super(properties); }
}
