package dev.smartinventory.server;

import dev.smartinventory.config.ServerConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Server-side auto-refill: when a stack in the player's hand runs out
 * (normal use consuming it, or a tool breaking), automatically swap in a
 * matching stack from the inventory.
 *
 * Replacement is deferred to a later player tick rather than done inline
 * in the event, and is skipped while the player is still using an item
 * ({@link Player#m_6117_()}) so an in-progress use can finish first.
 */
@Mod.EventBusSubscriber(modid = "smartinventory")
public final class RefillHandler {

    /**
     * The stored flag means opted out, so a player with no saved data counts as enabled.
     */
    public static final String OPT_OUT_TAG = "smartinventory_refill_off";

    /**
     * Only one pending refill is kept per player, and a newer record replaces an older one.
     */
    private record Pending(InteractionHand hand, int selectedSlot, ItemStack used, boolean broke, int createdTick) {
    }

    private static final Map<UUID, Pending> PENDING = new HashMap<>();

    private RefillHandler() {
    }

    public static boolean isEnabledFor(Player player) {
        if (!ServerConfig.ENABLE_REFILL.get()) return false;
        // The flag is read from PlayerPersisted so it survives death and respawn; the server-wide
        // switch overrides it.
        CompoundTag persisted = player.getPersistentData().m_128469_("PlayerPersisted");
        return !persisted.m_128471_(OPT_OUT_TAG);
    }

    public static void setEnabledFor(Player player, boolean enabled) {
        CompoundTag data = player.getPersistentData();
        CompoundTag persisted = data.m_128469_("PlayerPersisted");
        persisted.m_128379_(OPT_OUT_TAG, !enabled);
        // The compound is put back explicitly, so a newly created tag is still saved when none
        // existed before.
        data.m_128365_("PlayerPersisted", persisted);
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        record(event.getEntity(), event.getHand());
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        record(event.getEntity(), event.getHand());
    }

    @SubscribeEvent
    public static void onBreak(PlayerDestroyItemEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || event.getHand() == null) return;
        if (!ServerConfig.REFILL_TOOLS.get() || !isEnabledFor(player)) return;
        // The broken stack is copied now, because the original can change or empty after the
        // event.
        PENDING.put(player.m_20148_(), new Pending(event.getHand(), player.m_150109_().f_35977_, event.getOriginal().m_41777_(), true, player.f_19797_));
    }

    private static void record(Player entity, InteractionHand hand) {
        if (!(entity instanceof ServerPlayer player)) return;
        if (!ServerConfig.REFILL_ITEMS.get() || !isEnabledFor(player)) return;
        ItemStack held = player.m_21120_(hand);
        if (held.m_41619_()) return;
        // Skip damageable tools: onBreak owns those.
        if (held.m_41741_() == 1 && held.m_41763_()) return;
        // Don't let a later non-break event (e.g. a placeBlock on the same
        // tick the tool broke) overwrite an in-progress break record.
        Pending existing = PENDING.get(player.m_20148_());
        if (existing != null && existing.broke) return;
        // The stack is copied before use consumes it, so matching later is against the item as it
        // was.
        PENDING.put(player.m_20148_(), new Pending(hand, player.m_150109_().f_35977_, held.m_41777_(), false, player.f_19797_));
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;
        Pending pending = PENDING.get(player.m_20148_());
        // Handling waits until at least one tick after the record, so the use or break has fully
        // applied first.
        if (pending == null || player.f_19797_ <= pending.createdTick) return;
        // A pending break is never delayed by item use; a pending consume keeps waiting while the
        // use continues.
        if (player.m_6117_() && !pending.broke) return; // still consuming — check again on a later tick
        // The record is removed before the remaining checks, so any failed check below drops the
        // refill rather than retrying it.
        PENDING.remove(player.m_20148_());
        if (!isEnabledFor(player)) return;
        Inventory inv = player.m_150109_();
        // The player switched hotbar slots since the event: leave it alone.
        if (pending.hand == InteractionHand.MAIN_HAND && inv.f_35977_ != pending.selectedSlot) return;
        // The refill happens only when the hand is empty, so an item the player picks up is never
        // replaced.
        if (!player.m_21120_(pending.hand).m_41619_()) return; // something else filled the hand already

        int from = findReplacement(player, pending);
        if (from < 0) return;
        ItemStack replacement = inv.m_8020_(from);
        // The copy goes into the hand and the source slot is then cleared, so the stack is moved
        // rather than duplicated.
        player.m_21008_(pending.hand, replacement.m_41777_());
        inv.m_6836_(from, ItemStack.f_41583_);
        // One menu sync pushes both changed slots to the client.
        player.f_36096_.m_38946_();
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // This drops stale records; otherwise the map would keep an entry for every player who
        // logs out with a refill pending.
        PENDING.remove(event.getEntity().m_20148_());
    }

    private static int findReplacement(ServerPlayer player, Pending pending) {
        Inventory inv = player.m_150109_();
        boolean hotbar = ServerConfig.REFILL_FROM_HOTBAR.get();
        // The selected hotbar slot is the main hand, so it is never a source, whichever hand is
        // refilled.
        int handSlot = inv.f_35977_;
        // Prefer a stack of the same item as the one used; when a tool broke,
        // fall back to another tool of the same item class.
        int similar = -1; // breaks only: first usable tool of the same item class
        for (int pass = 0; pass < 2; pass++) {
            // Pass 0 scans the main inventory (9-35) and pass 1 scans the hotbar (0-8), so stacks
            // from the main inventory are preferred.
            int start = pass == 0 ? 9 : 0;
            int end = pass == 0 ? 36 : 9;
            if (pass == 1 && !hotbar) break;
            for (int i = start; i < end; i++) {
                if (i == handSlot) continue;
                ItemStack candidate = inv.m_8020_(i);
                if (candidate.m_41619_()) continue;
                if (ItemStack.m_41656_(candidate, pending.used)) {
                    // For breaks, a matching tool with one use or less left is skipped so it does
                    // not break on the next use.
                    if (!pending.broke || !almostBroken(candidate)) return i;
                } else if (pending.broke && similar < 0
                        && pending.used.m_41763_() && candidate.m_41720_().getClass() == pending.used.m_41720_().getClass()
                        && !almostBroken(candidate)) {
                    similar = i; // a different but usable tool of the same kind
                }
            }
        }
        // An exact match always returns earlier; this is -1 when neither pass found anything.
        return similar;
    }

    private static boolean almostBroken(ItemStack stack) {
        // Example: max damage 250 at damage 249 leaves 1 use, which counts as almost broken.
        return stack.m_41763_() && (stack.m_41776_() - stack.m_41773_()) <= 1;
    }
}
