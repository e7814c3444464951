// Stand-in for the host's ArmorItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

/**
 * Takes no armour material or slot, unlike the game's ArmorItem.
 */
public class ArmorItem extends Item {
    public ArmorItem(Properties properties) { super(properties); }
}
