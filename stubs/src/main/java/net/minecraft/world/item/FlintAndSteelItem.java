// Stand-in for the host's net.minecraft.world.item.FlintAndSteelItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Properties properties) {
        super(properties);
    }
}
