// Stand-in for the host's LocalPlayer: the client's player, on the same inventory as the server's.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ServerPlayer serverPlayer) { super(serverPlayer.m_150109_()); }

    @Override
    public void m_5496_(SoundEvent sound, float volume, float pitch) { Minecraft.m_91087_().m_91106_().play(sound); }

    /** Closes the menu here and, as the close packet does, on the server. */
    @Override
    public void closeContainer() {
        super.closeContainer();
        Minecraft.m_91087_().m_91403_().m_104910_().player().closeContainer();
    }
}
