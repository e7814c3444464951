// Stand-in for the host's Minecraft: the client, which loads the mods on start and runs a
// single-player world's server in its own process.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.Set;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;

public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public final Font f_91062_ = new Font();
    public final MouseHandler mouseHandler = new MouseHandler();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler();
    private final Window window = new Window(427, 240);
    private final SoundManager soundManager = new SoundManager();
    public LocalPlayer f_91074_;
    public Screen screen;
    private ClientPacketListener connection;
    private MinecraftServer server;

    /** Starts the game, which loads the mods found on the class path. */
    public Minecraft() {
        instance = this;
        ModLoader.loadMods(options);
    }

    public static Minecraft m_91087_() { return instance; }
    public ClientPacketListener m_91403_() { return connection; }
    public SoundManager m_91106_() { return soundManager; }
    public Window getWindow() { return window; }
    public MinecraftServer getSingleplayerServer() { return server; }

    /**
     * Starts a world's server and joins it as its player. Without the mod, the server has none of the mods' channels.
     */
    public ServerPlayer joinWorld(boolean serverHasMod) {
        Set<ResourceLocation> channels = serverHasMod ? NetworkRegistry.channelNames() : Set.of();
        if (!NetworkRegistry.validateClientChannels(channels)) throw new IllegalStateException("Incompatible server");
        server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer();
        connection = new ClientPacketListener(new Connection(player, channels));
        f_91074_ = new LocalPlayer(player);
        return player;
    }

    /**
     * Posts no Opening event and calls no removed() on the old screen, unlike the real client.
     */
    public void setScreen(Screen next) {
        if (screen != null && screen != next) {
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Closing(screen));
        }
        screen = next;
        if (next != null) next.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    public void resizeDisplay() {
        if (screen != null) screen.resize(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }
}
