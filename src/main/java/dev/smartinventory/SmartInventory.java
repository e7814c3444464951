package dev.smartinventory;

import dev.smartinventory.config.ClientConfig;
import dev.smartinventory.config.ServerConfig;
import dev.smartinventory.network.NetworkHandler;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's entry point: registers the configs and the network packets. Everything else is wired
 * through {@link Mod.EventBusSubscriber} classes.
 */
@Mod(SmartInventory.MODID)
public final class SmartInventory {
    public static final String MODID = "smartinventory";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    /**
     * Forge builds this once while loading mods. The client config ends up as
     * config/smartinventory-client.toml under the game directory.
     */
    public SmartInventory() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ServerConfig.SPEC);
        // Registered here, before any world is joined, so both packet ids exist when a connection
        // is set up.
        NetworkHandler.register();
    }
}
