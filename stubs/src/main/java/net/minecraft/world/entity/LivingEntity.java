// Stand-in for the host's LivingEntity: hands and an item in use.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public abstract class LivingEntity extends Entity {
    protected int useItemRemaining;
    protected InteractionHand usedHand = InteractionHand.MAIN_HAND;
    public abstract ItemStack m_21120_(InteractionHand hand);
    public abstract void m_21008_(InteractionHand hand, ItemStack stack);
    public boolean m_6117_() { return useItemRemaining > 0; }
}
