// Stand-in for Forge's ForgeHooks: the fuel table and its burn times.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public final class ForgeHooks {
    public static final Map<Item, Integer> FUEL = new HashMap<>();
    private ForgeHooks() {}

    /**
     * This stub reads only FUEL and ignores the recipe type; Forge also asks the item and posts a
     * burn-time event.
     */
    public static int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
        return stack.m_41619_() ? 0 : FUEL.getOrDefault(stack.m_41720_(), 0);
    }
}
