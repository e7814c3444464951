// Stand-in for the host's HorseArmorItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

/**
 * Takes no protection value or texture, unlike the game's.
 */
public class HorseArmorItem extends Item {
    public HorseArmorItem(Properties properties) { super(properties); }
}
