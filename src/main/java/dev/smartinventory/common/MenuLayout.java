package dev.smartinventory.common;

import dev.smartinventory.config.ServerConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.BeaconMenu;
import net.minecraft.world.inventory.BrewingStandMenu;
import net.minecraft.world.inventory.CartographyTableMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.DispenserMenu;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.inventory.HopperMenu;
import net.minecraft.world.inventory.HorseInventoryMenu;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.LecternMenu;
import net.minecraft.world.inventory.LoomMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ShulkerBoxMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Helpers that map the slots of an {@link AbstractContainerMenu} onto the player's {@link Inventory}
 * by container index.
 *
 * <p>In the player's {@link Inventory}, indices 0..8 are the hotbar and 9..35 the main inventory.</p>
 */
public final class MenuLayout {

    /** Last index of the main inventory (hotbar = 0..8, main = 9..35). */
    public static final int LAST_MAIN_SLOT = 35;
    /** Number of lockable player slots (hotbar + main): indices 0..35. */
    public static final int LOCKABLE_SLOTS = 36;

    private MenuLayout() {}

    /** Whether the slot belongs to the player's own inventory. */
    public static boolean isPlayerSlot(Slot slot, Player player) {
        // Identity comparison: a slot counts as the player's only when its container is this
        // player's own Inventory object, not another inventory of equal contents.
        return slot.f_40218_ == player.m_150109_();
    }

    /**
     * Player-inventory slots that can be sorted.
     *
     * @param includeHotbar when false, only the main inventory (9..35) is returned
     */
    public static List<Slot> playerSlots(AbstractContainerMenu menu, Player player, boolean includeHotbar) {
        // Index 9 is the first main-inventory slot, so excluding the hotbar skips container
        // indices 0..8.
        int first = includeHotbar ? 0 : 9;
        List<Slot> out = new ArrayList<>(LOCKABLE_SLOTS);
        Inventory inv = player.m_150109_();
        // Menu order is kept, so the result lists slots in the order the menu declared them, not
        // by container index.
        for (Slot slot : menu.f_38839_) {
            if (slot.f_40218_ != inv) continue; // skips slots of other containers
            int idx = slot.m_150661_();
            // Indices above 35 (armor, offhand) are never returned, so they are never sorted.
            if (idx >= first && idx <= LAST_MAIN_SLOT) out.add(slot);
        }
        return out;
    }

    /** Non-player slots that are a real, sortable container (never output/crafting grid). */
    public static List<Slot> containerSlots(AbstractContainerMenu menu, Player player) {
        // The player's own inventory menu never yields container slots, even though it passes the
        // other checks.
        if (menu == player.f_36095_ || !isContainerMenu(menu)) return Collections.emptyList();
        boolean known = isKnownContainerMenu(menu);
        List<Slot> out = new ArrayList<>();
        for (Slot slot : menu.f_38839_) {
            // Output and crafting-grid slots are dropped so sorting never moves items into or out
            // of a recipe.
            if (slot.f_40218_ == player.m_150109_() || slot.f_40218_ instanceof ResultContainer
                    || slot.f_40218_ instanceof CraftingContainer) continue;
            // Unknown menus: only plain Slot instances, no subclasses.
            if (!known && slot.getClass() != Slot.class) continue;
            out.add(slot);
        }
        return out;
    }

    /**
     * These vanilla menus hold only plain storage slots, so their special slot types may still be
     * included.
     */
    private static boolean isKnownContainerMenu(AbstractContainerMenu menu) {
        return menu instanceof ChestMenu || menu instanceof ShulkerBoxMenu
                || menu instanceof HopperMenu || menu instanceof DispenserMenu;
    }

    /**
     * Whether a menu should get the sort / move-all buttons. Blacklisted menus never qualify; known
     * container menus do; any other menu follows {@link ServerConfig#MODDED_CONTAINERS}, always minus
     * the common vanilla UI menus.
     */
    private static boolean isContainerMenu(AbstractContainerMenu menu) {
        // The blacklist is checked first, so it also removes buttons from chests, shulkers,
        // hoppers and dispensers.
        if (isBlacklisted(menu)) return false;
        if (isKnownContainerMenu(menu)) return true;
        // With modded containers off, only the four known vanilla storage menus qualify.
        if (!ServerConfig.MODDED_CONTAINERS.get()) return false;
        return !(menu instanceof RecipeBookMenu)
                && !(menu instanceof ItemCombinerMenu)
                && !(menu instanceof BeaconMenu)
                && !(menu instanceof BrewingStandMenu)
                && !(menu instanceof CartographyTableMenu)
                && !(menu instanceof EnchantmentMenu)
                && !(menu instanceof GrindstoneMenu)
                && !(menu instanceof LecternMenu)
                && !(menu instanceof LoomMenu)
                && !(menu instanceof MerchantMenu)
                && !(menu instanceof StonecutterMenu)
                && !(menu instanceof HorseInventoryMenu);
    }

    private static boolean isBlacklisted(AbstractContainerMenu menu) {
        List<? extends String> list = ServerConfig.MENU_BLACKLIST.get();
        // Avoids the registry lookup entirely when nothing is blacklisted.
        if (list.isEmpty()) return false;
        try {
            MenuType<?> type = menu.m_6772_();
            ResourceLocation id = BuiltInRegistries.f_256818_.m_7981_(type);
            // An unregistered type gives a null id and is treated as not blacklisted.
            return id != null && list.contains(id.toString());
        } catch (UnsupportedOperationException e) {
            return false; // menus without a type throw here
        }
    }

    /**
     * Whether a slot is locked for this player. Only player-inventory slots in the hotbar + main
     * (indices 0..35) can be locked; other slots and containers never are.
     */
    public static boolean isLocked(Slot slot, Player player, long lockedMask) {
        // A zero mask returns early; slots outside the player's Inventory ignore the mask.
        if (lockedMask == 0L || slot.f_40218_ != player.m_150109_()) return false;
        int idx = slot.m_150661_();
        // Bit n locks index n, e.g. a mask of 0b101 locks hotbar slots 0 and 2; the range check
        // keeps the shift within 0..35.
        return idx >= 0 && idx < LOCKABLE_SLOTS && (lockedMask & (1L << idx)) != 0L;
    }

    /** Clips a mask to the 36 lockable bits so no unlockable bit can be set. */
    public static long sanitizeMask(long mask) {
        // Keeps bits 0..35, e.g. a mask with bit 40 set loses that bit because (1L << 36) - 1 is
        // 0xFFFFFFFFF.
        return mask & ((1L << LOCKABLE_SLOTS) - 1L);
    }

    /** True when any of the given slots holds an item stack matching {@code stack}. */
    public static boolean holdsSame(List<Slot> slots, ItemStack stack) {
        for (Slot s : slots) {
            ItemStack other = s.m_7993_();
            // Empty stacks are skipped so an empty slot never counts as a match.
            if (!other.m_41619_() && ItemStack.m_41656_(other, stack)) return true;
        }
        return false;
    }
}
