// Stand-in for the host's EnchantedBookItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Properties properties) { super(properties); }
}
