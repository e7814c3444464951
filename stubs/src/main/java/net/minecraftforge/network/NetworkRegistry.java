// Stand-in for Forge's NetworkRegistry: the mod channels, and the version check on joining a server.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    /** The version a channel has on a server that lacks it. */
    public static final String ABSENT = "ABSENT";
    static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();
    private NetworkRegistry() {}

    /**
     * Unlike Forge, which checks serverAcceptedVersions against joining clients, this stub ignores
     * it.
     */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
                                                 Predicate<String> clientAcceptedVersions,
                                                 Predicate<String> serverAcceptedVersions) {
        SimpleChannel channel = new SimpleChannel(name, version.get(), clientAcceptedVersions);
        CHANNELS.put(name, channel);
        return channel;
    }

    public static Predicate<String> acceptMissingOr(String version) {
        return v -> ABSENT.equals(v) || version.equals(v);
    }

    public static Set<ResourceLocation> channelNames() { return Set.copyOf(CHANNELS.keySet()); }

    /** Host side: whether the client takes a server that has the given channels; each missing one counts as ABSENT. */
    public static boolean validateClientChannels(Set<ResourceLocation> serverChannels) {
        return CHANNELS.values().stream().allMatch(c -> c.acceptsServer(serverChannels.contains(c.getName())));
    }
}
