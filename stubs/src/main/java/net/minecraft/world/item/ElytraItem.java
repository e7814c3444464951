// Stand-in for the host's ElytraItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

public class ElytraItem extends Item {
    public ElytraItem(Properties properties) { super(properties); }
}
