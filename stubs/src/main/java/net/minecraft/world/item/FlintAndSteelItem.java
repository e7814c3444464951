// Stand-in for the host's FlintAndSteelItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Properties properties) { super(properties); }
}
