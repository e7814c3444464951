package dev.smartinventory.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's channel. A client accepts a server without it, so the mod stays usable on vanilla
 * servers with its server-side actions turned off.
 */
public final class NetworkHandler {
    /**
     * A client accepts a server with this exact string or without the channel. A server accepts
     * only this exact string.
     */
    private static final String PROTOCOL = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("smartinventory", "main"), () -> PROTOCOL,
            NetworkRegistry.acceptMissingOr(PROTOCOL), PROTOCOL::equals);

    private NetworkHandler() {}

    /** Both packets go client to server; their handlers run on the server thread. */
    public static void register() {
        // Ids 0 and 1 go over the wire. Changing them without changing PROTOCOL mismatches the two
        // sides.
        CHANNEL.messageBuilder(SortPacket.class, 0, NetworkDirection.PLAY_TO_SERVER)
                .encoder(SortPacket::encode).decoder(SortPacket::decode)
                .consumerMainThread(SortPacket::handle).add();
        CHANNEL.messageBuilder(MovePacket.class, 1, NetworkDirection.PLAY_TO_SERVER)
                .encoder(MovePacket::encode).decoder(MovePacket::decode)
                .consumerMainThread(MovePacket::handle).add();
    }
}
