// Stand-in for the host's PotionItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

public class PotionItem extends Item {
    public PotionItem(Properties properties) { super(properties); }
}
