// Stand-in for the host's ShieldItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem(Properties properties) { super(properties); }
}
