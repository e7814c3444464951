// Stand-in for the host's Item: one kind of item, with its stack size, durability, food and tags.
package net.minecraft.world.item;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.food.FoodProperties;

public class Item {
    final int maxStackSize;
    final int maxDamage;
    final FoodProperties food;
    final Set<TagKey<Item>> tags = new HashSet<>();

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.food = properties.food;
        this.tags.addAll(properties.tags);
    }

    /** The name from the item's id, e.g. iron_ingot gives "Iron Ingot". */
    public Component getName(ItemStack stack) {
        StringBuilder name = new StringBuilder();
        for (String word : BuiltInRegistries.f_257033_.m_7981_(this).m_135815_().split("_")) {
            name.append(name.length() == 0 ? "" : " ").append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
        }
        return Component.m_237113_(name.toString());
    }

    public void appendHoverText(ItemStack stack, List<Component> lines, TooltipFlag flag) {}

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        FoodProperties food;
        final Set<TagKey<Item>> tags = new HashSet<>();

        public Properties stacksTo(int size) {
            maxStackSize = size;
            return this;
        }

        public Properties durability(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }

        public Properties food(FoodProperties properties) {
            food = properties;
            return this;
        }

        /**
         * Minecraft's Item.Properties has no such method; there, item tags come from data packs.
         */
        public Properties tag(TagKey<Item> tag) {
            tags.add(tag);
            return this;
        }
    }
}
