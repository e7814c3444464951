// Stand-in for the host's TridentItem: an item kind the mod only tells apart.
package net.minecraft.world.item;

public class TridentItem extends Item {
    public TridentItem(Properties properties) { super(properties); }
}
