/*
 * Client-only handlers that extend item tooltips according to ClientConfig switches. onTooltip
 * appends durability, food and fuel lines, and when a contents preview is wanted it strips the
 * vanilla text lines listing a container's contents. onGatherComponents then adds the
 * ContainerTooltip grid in their place. Both use wantsContainerPreview and ContainerContents.read,
 * so text removal and the grid follow the same test.
 */
package dev.smartinventory.client.tooltip;

import com.mojang.datafixers.util.Either;

import dev.smartinventory.common.ContainerContents;
import dev.smartinventory.config.ClientConfig;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "smartinventory", value = Dist.CLIENT)
public final class TooltipEvents {

    /** Tint used for containers without a dye colour. */
    private static final int DEFAULT_SHULKER_TINT = 0x956895;

    private TooltipEvents() {
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        List<Component> tip = event.getToolTip();

        if (ClientConfig.TIP_DURABILITY.get() && stack.m_41763_()
                && !event.getFlags().m_7050_()) {
            int max = stack.m_41776_();
            int left = max - stack.m_41773_();
            // The rounded share of uses left picks the colour. Max 250 with 100 damage leaves 150,
            // or 60%, which is not above 60 and so shows yellow.
            int percent = Math.round(left * 100F / max);
            ChatFormatting color = percent > 60 ? ChatFormatting.GREEN
                    : percent > 30 ? ChatFormatting.YELLOW : ChatFormatting.RED;
            tip.add(Component.m_237110_("tooltip.smartinventory.durability",
                    left, max, percent).m_130940_(color));
        }

        if (ClientConfig.TIP_FOOD.get()) {
            FoodProperties food = stack.getFoodProperties(event.getEntity());
            if (food != null && food.m_38744_() > 0) {
                // Saturation is nutrition times the modifier times two: 8 and 0.8 give 12.8, shown
                // to one decimal.
                float saturation = food.m_38744_() * food.m_38745_() * 2;
                tip.add(Component.m_237110_("tooltip.smartinventory.food",
                        food.m_38744_(), String.format(Locale.ROOT, "%.1f", saturation))
                        .m_130940_(ChatFormatting.GOLD));
            }
        }

        if (ClientConfig.TIP_FUEL.get()) {
            int burn = ForgeHooks.getBurnTime(stack, RecipeType.f_44108_);
            if (burn > 0) {
                // Burn time is in ticks: divided by 200 it gives items smelted, and by 20 it gives
                // seconds, so 1600 shows 8 items and 80 seconds.
                tip.add(Component.m_237110_("tooltip.smartinventory.fuel",
                        trim(burn / 200F), trim(burn / 20F)).m_130940_(ChatFormatting.DARK_AQUA));
            }
        }

        // The vanilla lines are removed only when ContainerContents.read finds a non-empty
        // container, the same case in which onGatherComponents adds the grid.
        if (wantsContainerPreview()) {
            NonNullList<ItemStack> items = ContainerContents.read(stack);
            if (items != null) {
                removeVanillaContentLines(tip, items);
            }
        }
    }

    /**
     * Adds the contents grid to the tooltip. With {@code TIP_CONTENTS_COMPACT} off
     * the grid always shows all three rows.
     */
    @SubscribeEvent
    public static void onGatherComponents(RenderTooltipEvent.GatherComponents event) {
        if (!wantsContainerPreview()) {
            return;
        }
        ItemStack stack = event.getItemStack();
        NonNullList<ItemStack> items = ContainerContents.read(stack);
        if (items == null) {
            return;
        }

        int rows = ClientConfig.TIP_CONTENTS_COMPACT.get()
                ? ContainerContents.rows(items) : 3;
        // Compact mode stops after the last row holding an item: a last filled slot of 10 gives 10
        // / 9 + 1 = 2 rows. The clamp keeps the count between 1 and 3.
        rows = Math.max(1, Math.min(rows, 3));

        DyeColor dye = ShulkerBoxBlock.m_56252_(stack.m_41720_());
        int tint = dye != null ? dye.m_41070_() : DEFAULT_SHULKER_TINT;

        event.getTooltipElements().add(Either.right(new ContainerTooltip(items, rows, tint)));
    }

    private static boolean wantsContainerPreview() {
        // The shift key is required only when TIP_CONTENTS_NEED_SHIFT is on.
        return ClientConfig.TIP_CONTENTS.get()
                && (!ClientConfig.TIP_CONTENTS_NEED_SHIFT.get() || Screen.m_96638_());
    }

    /**
     * Removes the vanilla content lines (the first five "name xN" lines and the
     * "and N more" line) that the grid replaces, matched by their text.
     */
    private static void removeVanillaContentLines(List<Component> tip, NonNullList<ItemStack> items) {
        int shown = 0;
        int total = 0;
        for (ItemStack s : items) {
            if (s.m_41619_()) {
                continue;
            }
            total++;
            // Mirrors the vanilla limit of five listed stacks, counting only non-empty ones. Each
            // expected line is rebuilt as the hover name plus " xN", as in "Stone x64".
            if (shown < 5) {
                shown++;
                String expected = s.m_41786_().m_6881_().m_130946_(" x" + s.m_41613_()).getString();
                tip.removeIf(line -> line.getString().equals(expected));
            }
        }
        if (total > shown) {
            // The overflow line counts the stacks beyond the first five: 8 non-empty stacks
            // rebuild it with 3 and remove that text.
            String more = Component.m_237110_("container.shulkerBox.more", total - shown).getString();
            tip.removeIf(line -> line.getString().equals(more));
        }
    }

    private static String trim(float value) {
        // Drops a trailing ".0", so 8.0 becomes "8" while 1.5 stays "1.5".
        String s = String.format(Locale.ROOT, "%.1f", value);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }
}
