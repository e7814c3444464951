/*
 * Rearranges the contents of a list of inventory slots by a SortMode, all or nothing. sort picks
 * the usable slots, then copies and merges their stacks in one pass. It orders them with
 * comparator and places them one per slot in a second pass, writing to the real slots only after
 * every check has passed, so each failed check returns false before any slot is touched.
 * comparator layers a fixed tie-break chain over the mode's key, and categoryRank supplies the
 * CATEGORY key.
 */
package dev.smartinventory.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BookItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.ThrowablePotionItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.WritableBookItem;
import net.minecraft.world.item.WrittenBookItem;

/**
 * Merges and sorts the stacks of a set of slots, refusing to sort whenever the
 * item count would not be preserved.
 */
public final class ItemSorter {

    private ItemSorter() {
    }

    /**
     * Sorts the given slots in place.
     *
     * @return {@code true} if the slots were sorted; {@code false} leaves every slot untouched
     */
    public static boolean sort(List<Slot> slots, SortMode mode, Player player) {
        List<Slot> usable = new ArrayList<>(slots.size());
        for (Slot s : slots) {
            // Only active slots qualify, and a filled slot also needs the player to be allowed to
            // take from it, so locked stacks stay where they are.
            if (s.m_6659_() && (!s.m_6657_() || s.m_8010_(player))) {
                usable.add(s);
            }
        }
        // With fewer than two usable slots there is nothing to rearrange.
        if (usable.size() < 2) {
            return false;
        }

        // First pass: copy the stacks and merge equal ones into as few stacks as possible.
        List<ItemStack> merged = new ArrayList<>();
        long totalBefore = 0;
        for (Slot s : usable) {
            ItemStack stack = s.m_7993_();
            if (stack.m_41619_()) {
                continue;
            }
            totalBefore += stack.m_41613_();
            // Works on copies, so the real slots keep their stacks until the final write; the long
            // total taken before merging is checked again after placement.
            ItemStack rest = stack.m_41777_();
            // Unstackable items skip merging, and each keeps its own entry.
            if (rest.m_41741_() > 1) {
                for (ItemStack m : merged) {
                    if (m.m_41613_() < m.m_41741_() && ItemStack.m_150942_(m, rest)) {
                        // Tops up partly filled earlier stacks of the same item and tag: 40 then
                        // 30 of a 64-max item give 64 and a leftover 6.
                        int move = Math.min(rest.m_41613_(), m.m_41741_() - m.m_41613_());
                        m.m_41769_(move);
                        rest.m_41774_(move);
                        if (rest.m_41619_()) {
                            break;
                        }
                    }
                }
            }
            if (!rest.m_41619_()) {
                merged.add(rest);
            }
        }
        if (merged.isEmpty()) {
            return false;
        }

        merged.sort(comparator(mode));

        // Second pass: put each stack into the next slot that accepts it.
        ItemStack[] result = new ItemStack[usable.size()];
        Arrays.fill(result, ItemStack.f_41583_);
        int ptr = 0;
        long totalAfter = 0;
        for (ItemStack stack : merged) {
            // ptr only moves forward, so stacks fill slots in sorted order. A slot skipped because
            // it refuses the stack or has too small a limit stays empty.
            while (ptr < usable.size()) {
                Slot slot = usable.get(ptr);
                if (slot.m_5857_(stack) && stack.m_41613_() <= slot.m_5866_(stack)) {
                    break;
                }
                ptr++;
            }
            if (ptr >= usable.size()) {
                // A stack found no slot; refusing to sort beats deleting a stack.
                return false;
            }
            result[ptr++] = stack;
            totalAfter += stack.m_41613_();
        }
        // The placed total must equal the count read before merging, or nothing is written.
        if (totalAfter != totalBefore) {
            return false;
        }

        for (int i = 0; i < usable.size(); i++) {
            Slot slot = usable.get(i);
            ItemStack current = slot.m_7993_();
            // Slots whose stack already matches the result are left alone, so only changed slots
            // are set. Unused slots receive the empty stack from the earlier fill.
            if (!ItemStack.m_41728_(current, result[i])) {
                slot.m_5852_(result[i]);
            }
        }
        return true;
    }

    public static Comparator<ItemStack> comparator(SortMode mode) {
        Comparator<ItemStack> primary = switch (mode) {
            // NAME orders by registry path, not the shown name, so "apple" comes before "stone".
            case NAME -> Comparator.comparing(s -> id(s).m_135815_());
            // The negated count puts larger stacks first, 64 before 12. ID leaves the primary key
            // tied, so its order comes from the namespace-then-path chain below.
            case COUNT -> Comparator.comparingInt(s -> -s.m_41613_());
            case MOD -> Comparator.comparing(s -> id(s).m_135827_());
            case ID -> (a, b) -> 0;
            case CATEGORY -> Comparator.comparingInt(ItemSorter::categoryRank);
        };
        // Ties are broken by id, damage, tag and count.
        return primary
                .thenComparing(s -> id(s).m_135827_())
                .thenComparing(s -> id(s).m_135815_())
                .thenComparingInt(ItemStack::m_41773_)
                .thenComparing(s -> s.m_41782_() ? s.m_41783_().toString() : "")
                .thenComparingInt(s -> -s.m_41613_());
    }

    private static ResourceLocation id(ItemStack stack) {
        return BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_());
    }

    /**
     * Category order: weapons, tools, armour, food, potions, books, blocks,
     * everything else.
     */
    public static int categoryRank(ItemStack stack) {
        // Checks run in order and the first match wins, so an item passing several tests gets the
        // lowest rank. The edible test looks at the stack, the others at the item class.
        Item item = stack.m_41720_();
        if (item instanceof SwordItem || item instanceof ProjectileWeaponItem
                || item instanceof TridentItem || item instanceof ArrowItem) {
            return 0;
        }
        if (item instanceof DiggerItem || item instanceof ShearsItem || item instanceof FishingRodItem
                || item instanceof FlintAndSteelItem || item instanceof BucketItem) {
            return 1;
        }
        if (item instanceof ArmorItem || item instanceof ShieldItem || item instanceof ElytraItem
                || item instanceof HorseArmorItem) {
            return 2;
        }
        if (stack.m_41614_()) {
            return 3;
        }
        if (item instanceof PotionItem || item instanceof ThrowablePotionItem) {
            return 4;
        }
        if (item instanceof EnchantedBookItem || item instanceof BookItem
                || item instanceof WrittenBookItem || item instanceof WritableBookItem) {
            return 5;
        }
        if (item instanceof BlockItem) {
            return 6;
        }
        return 7;
    }
}
