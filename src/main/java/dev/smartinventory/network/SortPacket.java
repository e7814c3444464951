package dev.smartinventory.network;

import dev.smartinventory.common.ItemSorter;
import dev.smartinventory.common.MenuLayout;
import dev.smartinventory.common.SortMode;
import dev.smartinventory.config.ServerConfig;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client -> server request to sort the player's inventory or the open container.
 *
 * @param playerArea true = sort the player inventory, false = sort the open container
 * @param mode       how to order the stacks
 * @param lockedMask bitmask of locked screen-area slots reported by the client
 */
public record SortPacket(boolean playerArea, SortMode mode, long lockedMask) {

    /**
     * Write order must match decode: the area flag, then the mode, then the mask.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(playerArea);
        buf.m_130068_(mode);
        buf.writeLong(lockedMask);
    }

    public static SortPacket decode(FriendlyByteBuf buf) {
        return new SortPacket(buf.readBoolean(), buf.m_130066_(SortMode.class), buf.readLong());
    }

    /**
     * Every check is repeated here because the packet comes from the client.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        if (player == null || !ServerConfig.ENABLE_SORT.get()) {
            return;
        }
        AbstractContainerMenu menu = player.f_36096_;
        if (menu == null || !menu.m_6875_(player)) {
            return; // must have a valid open container to sort
        }

        // Re-apply the lock filter server-side.
        long mask = MenuLayout.sanitizeMask(lockedMask);
        List<Slot> slots = playerArea
                ? MenuLayout.playerSlots(menu, player, ServerConfig.SORT_HOTBAR.get())
                : MenuLayout.containerSlots(menu, player);
        // Locked slots are dropped before sorting, so the sorter only ever sees slots it is
        // allowed to rearrange and locked stacks stay where they are.
        slots.removeIf(s -> MenuLayout.isLocked(s, player, mask));

        // The menu is synced only when the sorter reports that it sorted, so a refused or empty
        // sort sends no packet.
        if (ItemSorter.sort(slots, mode, player)) {
            // Send the sorted result to the client in one sync.
            menu.m_38946_();
        }
    }
}
