// Stand-in for the host's ThrowablePotionItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

public class ThrowablePotionItem extends Item {
    public ThrowablePotionItem(Properties properties) { super(properties); }
}
