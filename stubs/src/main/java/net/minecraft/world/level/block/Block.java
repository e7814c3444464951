// Stand-in for the host's Block: a block, as far as its item's tooltip goes.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class Block {
    public void appendHoverText(ItemStack stack, List<Component> lines, TooltipFlag flag) {}
}
