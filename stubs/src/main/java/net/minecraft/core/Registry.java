// Stand-in for the host's Registry: values by id, and each value's id.
package net.minecraft.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * An unregistered item's id is null here, where the game's defaulted item registry gives air.
 */
public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new HashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

    public static <T, V extends T> V register(Registry<T> registry, String id, V value) {
        ResourceLocation key = new ResourceLocation(id);
        registry.byId.put(key, value);
        registry.ids.put(value, key);
        return value;
    }

    public ResourceLocation m_7981_(T value) { return ids.get(value); }
    public T get(ResourceLocation id) { return byId.get(id); }
}
