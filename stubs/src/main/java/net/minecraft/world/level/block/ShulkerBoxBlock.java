// Stand-in for the host's ShulkerBoxBlock: its colour and its contents lines.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class ShulkerBoxBlock extends Block {
    private final DyeColor color;
    public ShulkerBoxBlock(DyeColor color) { this.color = color; }

    public static DyeColor m_56252_(Item item) {
        return item instanceof BlockItem b && b.getBlock() instanceof ShulkerBoxBlock s ? s.color : null;
    }

    /** The first five stacks as "name xN", then "and N more..." for the rest. */
    @Override
    public void appendHoverText(ItemStack stack, List<Component> lines, TooltipFlag flag) {
        CompoundTag data = BlockItem.m_186336_(stack);
        // Unlike the game's shulker box, which adds a line of question marks when the data holds a
        // loot table, this stub adds nothing for one.
        if (data == null || !data.m_128425_("Items", 9)) return;
        NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
        ContainerHelper.m_18980_(data, items);
        int shown = 0;
        int total = 0;
        for (ItemStack s : items) {
            if (s.m_41619_()) continue;
            total++;
            if (shown < 5) {
                shown++;
                lines.add(s.m_41786_().m_6881_().m_130946_(" x" + s.m_41613_()));
            }
        }
        if (total > shown) {
            lines.add(Component.m_237110_("container.shulkerBox.more", total - shown).m_130940_(ChatFormatting.ITALIC));
        }
    }
}
