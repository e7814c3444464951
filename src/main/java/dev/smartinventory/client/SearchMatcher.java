/*
 * Decides whether an item stack matches the search text, caching one result per item and NBT tag
 * for the current query. matches splits a new query into lowercase tokens and clears the cache,
 * then calls compute on a miss. compute tries the stack itself and, when the config allows, each
 * non-empty stack stored inside it, through matchesAll, where every non-empty token must hit. The
 * cache, the tokens and the last query are static and shared, so they always describe the most
 * recent query string.
 */
package dev.smartinventory.client;

import dev.smartinventory.common.ContainerContents;
import dev.smartinventory.config.ClientConfig;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public final class SearchMatcher {

    /**
     * Cache key that ignores count: the item is compared by identity and the tag by equality, so 1
     * and 64 of the same tagged item share one entry. hashCode follows the same rule, with a null
     * tag hashing to 0.
     */
    private record Key(Item item, CompoundTag tag) {
        @Override
        public boolean equals(Object o) {
            return o instanceof Key k && k.item == item && Objects.equals(k.tag, tag);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(item) * 31 + (tag == null ? 0 : tag.hashCode());
        }
    }

    private static final Map<Key, Boolean> CACHE = new HashMap<>();
    private static String cachedQuery = "";
    private static String[] tokens = new String[0];

    private SearchMatcher() {
    }

    public static boolean matches(ItemStack stack, String query) {
        if (query.isEmpty()) return true;

        if (!query.equals(cachedQuery)) {
            cachedQuery = query;
            CACHE.clear();
            // Trimming first stops split from yielding a leading empty token for input like "
            // iron".
            tokens = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        }
        // Memory is capped by dropping the whole cache once it holds more than 2048 entries, not
        // by evicting single ones.
        if (CACHE.size() > 2048) CACHE.clear();

        Key key = new Key(stack.m_41720_(), stack.m_41783_());
        Boolean cached = CACHE.get(key);
        if (cached == null) {
            cached = compute(stack);
            CACHE.put(key, cached);
        }
        return cached;
    }

    private static boolean compute(ItemStack stack) {
        // Container items also match through their contents, one level deep: a box holding iron
        // ingots matches "iron".
        if (matchesAll(stack)) return true;
        if (ClientConfig.SEARCH_INSIDE_CONTAINERS.get()) {
            NonNullList<ItemStack> inside = ContainerContents.read(stack);
            if (inside != null) {
                for (ItemStack s : inside) {
                    if (!s.m_41619_() && matchesAll(s)) return true;
                }
            }
        }
        return false;
    }

    /**
     * Every token must match: "@" checks the namespace, "#" the item tags,
     * "$" the tooltip text, anything else the display name and item path.
     */
    private static boolean matchesAll(ItemStack stack) {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_());
        String name = null;
        String tooltip = null;
        for (String token : tokens) {
            // Empty tokens are skipped, so a query of only spaces matches every stack.
            if (token.isEmpty()) continue;
            boolean ok;
            char c = token.charAt(0);
            if (c == '@') {
                ok = id.m_135827_().contains(token.substring(1));
            } else if (c == '#') {
                String tag = token.substring(1);
                // Substring test on each tag's full location, so "#log" hits a tag named
                // "minecraft:logs".
                ok = stack.m_204131_().anyMatch(t -> t.f_203868_().toString().contains(tag));
            } else if (c == '$') {
                // The tooltip and name strings are built lazily, at most once per call, and only
                // if a token needs them.
                if (tooltip == null) tooltip = tooltipText(stack);
                ok = tooltip.contains(token.substring(1));
            } else {
                if (name == null) {
                    // Joins the lowercased display name and the path with underscores turned to
                    // spaces; the token's underscores are turned too, so "iron_ingot" matches.
                    name = stack.m_41786_().getString().toLowerCase(Locale.ROOT)
                            + " " + id.m_135815_().replace('_', ' ');
                }
                ok = name.contains(token.replace('_', ' '));
            }
            if (!ok) return false;
        }
        return true;
    }

    private static String tooltipText(ItemStack stack) {
        StringBuilder sb = new StringBuilder();
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        for (Component line : stack.m_41651_(player, TooltipFlag.Default.f_256752_)) {
            sb.append(line.getString().toLowerCase(Locale.ROOT)).append('\n');
        }
        return sb.toString();
    }
}
