package dev.smartinventory.network;

import dev.smartinventory.common.MenuLayout;
import dev.smartinventory.common.MoveMode;
import dev.smartinventory.config.ServerConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client -> server request to move item stacks between the open container and
 * the player's inventory.
 *
 * @param mode       how items are selected and where they go
 * @param lockedMask bitmask of locked screen-area slots reported by the client
 */
public record MovePacket(MoveMode mode, long lockedMask) {

    /**
     * Field order here must match decode: the mode enum first, then the 64-bit lock mask.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.m_130068_(mode);
        buf.writeLong(lockedMask);
    }

    public static MovePacket decode(FriendlyByteBuf buf) {
        return new MovePacket(buf.m_130066_(MoveMode.class), buf.readLong());
    }

    /**
     * Client input is not trusted as-is: the feature flag, the open menu and the lock mask are all
     * checked again here before any slot is touched.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        if (player == null || !ServerConfig.ENABLE_MOVE.get()) {
            return;
        }
        AbstractContainerMenu menu = player.f_36096_;
        if (menu == null || !menu.m_6875_(player)) {
            return; // no valid open container to pair with
        }

        List<Slot> container = MenuLayout.containerSlots(menu, player);
        if (container.isEmpty()) {
            return;
        }
        // Locks apply only to the player side on deposit; a withdraw moves every container slot
        // regardless of the mask.
        long mask = MenuLayout.sanitizeMask(lockedMask);
        List<Slot> sources;
        List<Slot> reference;
        if (mode.isDeposit()) {
            sources = MenuLayout.playerSlots(menu, player, ServerConfig.MOVE_HOTBAR.get());
            sources.removeIf(s -> MenuLayout.isLocked(s, player, mask));
            reference = container;
        } else {
            // Withdraw: quick-move whole stacks into the player's inventory.
            sources = new ArrayList<>(container);
            // The hotbar always counts as a reference on withdraw, so matching-only mode also
            // pulls items the player holds only in the hotbar.
            reference = MenuLayout.playerSlots(menu, player, true);
        }

        // Slots that are empty or that the player may not pick up from are skipped rather than
        // ending the loop.
        for (Slot source : sources) {
            if (!source.m_6657_() || !source.m_8010_(player)) {
                continue;
            }
            if (mode.isMatchingOnly() && !MenuLayout.holdsSame(reference, source.m_7993_())) {
                continue;
            }
            moveWholeStack(menu, player, source);
        }
        // One sync for the whole operation.
        menu.m_38946_();
    }

    /** Repeatedly quick-move a slot until it is empty or the menu stops accepting. */
    private static void moveWholeStack(AbstractContainerMenu menu, ServerPlayer player, Slot slot) {
        // The cap of 64 rounds keeps a menu whose quick-move never empties the slot from looping
        // forever.
        for (int guard = 0; guard < 64 && slot.m_6657_(); guard++) {
            ItemStack before = slot.m_7993_().m_41777_();
            ItemStack moved = menu.m_7648_(player, slot.f_40219_);
            // Progress is judged by comparing the copy taken before the move with what the slot
            // holds afterwards; an empty result or an unchanged slot means the other side accepted
            // nothing.
            if (moved.m_41619_() || ItemStack.m_41728_(before, slot.m_7993_())) {
                break; // nothing moved — target side is full
            }
            if (!ItemStack.m_41656_(slot.m_7993_(), moved)) {
                break; // the slot no longer holds the item being moved
            }
        }
    }
}
