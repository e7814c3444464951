// Stand-in for the host's Connection: the client's link to a server, the server's player on
// the far end, and the mod channels that server has.
package net.minecraft.network;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public record Connection(ServerPlayer player, Set<ResourceLocation> remoteChannels) {
}
