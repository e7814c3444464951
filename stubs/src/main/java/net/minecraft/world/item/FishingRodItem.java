// Stand-in for the host's FishingRodItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

public class FishingRodItem extends Item {
    public FishingRodItem(Properties properties) { super(properties); }
}
