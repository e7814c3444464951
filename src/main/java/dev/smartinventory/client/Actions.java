package dev.smartinventory.client;

import dev.smartinventory.common.MoveMode;
import dev.smartinventory.common.SortMode;
import dev.smartinventory.config.ClientConfig;
import dev.smartinventory.network.MovePacket;
import dev.smartinventory.network.NetworkHandler;
import dev.smartinventory.network.SortPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;

/**
 * Fires the inventory-action packets. Sorting and moving only send when the server
 * has the mod on its channel and quietly do nothing otherwise.
 */
public final class Actions {
    private Actions() {}

    /**
     * True only while connected and the server has registered the mod's network channel; on the
     * title screen or a server without the mod it is false.
     */
    public static boolean serverHasMod() {
        ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
        return connection != null && NetworkHandler.CHANNEL.isRemotePresent(connection.m_104910_());
    }

    /**
     * The flag picks which side to sort: true sorts the player's inventory, false the open
     * container. The locked-slot mask goes along so the server leaves those slots in place.
     */
    public static void sort(boolean playerInventory) {
        if (!serverHasMod()) return;
        NetworkHandler.CHANNEL.sendToServer(new SortPacket(
                playerInventory, ClientConfig.SORT_MODE.get(), LockedSlots.mask()));
    }

    public static void move(MoveMode mode) {
        if (!serverHasMod()) return;
        NetworkHandler.CHANNEL.sendToServer(new MovePacket(mode, LockedSlots.mask()));
    }

    /** Advances the sort mode and saves it immediately. */
    public static void cycleSortMode() {
        ClientConfig.SORT_MODE.set(ClientConfig.SORT_MODE.get().next());
        ClientConfig.SORT_MODE.save();
    }
}
