// Stand-in for the host's net.minecraft.world.item.PotionItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

public class PotionItem extends Item {
    public PotionItem(Properties properties) {
        super(properties);
    }
}
