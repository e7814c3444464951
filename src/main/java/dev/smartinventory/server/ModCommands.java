/*
 * Registers a command tree on the server's dispatcher: "smartinventory refill" alone reports
 * whether auto-refill is on for the caller, and with a boolean argument it stores that caller's
 * choice through RefillHandler. Both paths need a player as the source and return 0 otherwise.
 */
package dev.smartinventory.server;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Player commands for the mod's per-player toggles:
 * {@code /smartinventory refill [enabled]} shows or sets auto-refill for the caller.
 */
@Mod.EventBusSubscriber(modid = "smartinventory")
public final class ModCommands {

    private ModCommands() {
    }

    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        // The bare "refill" literal runs status; adding the "enabled" boolean argument runs set
        // instead.
        event.getDispatcher().register(Commands.m_82127_("smartinventory")
                .then(Commands.m_82127_("refill")
                        .executes(ctx -> status(ctx.getSource()))
                        .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                .executes(ctx -> set(ctx.getSource(), BoolArgumentType.getBool(ctx, "enabled"))))));
    }

    /**
     * Returns 1 when refill is on and 0 when it is off or the source is not a player, so the
     * command result mirrors the state.
     */
    private static int status(CommandSourceStack source) {
        ServerPlayer player = source.m_230896_();
        if (player == null) return 0;
        // Reads as off whenever the server config disables refill, even if the player never opted
        // out.
        boolean on = RefillHandler.isEnabledFor(player);
        source.m_288197_(() -> Component.m_237113_("Inventory Butler auto-refill is " + (on ? "ON" : "OFF") + " for you."), false);
        return on ? 1 : 0;
    }

    private static int set(CommandSourceStack source, boolean enabled) {
        ServerPlayer player = source.m_230896_();
        if (player == null) return 0;
        // Only the player's opt-out flag is stored, so enabling here still shows OFF while the
        // server config disables refill.
        RefillHandler.setEnabledFor(player, enabled);
        source.m_288197_(() -> Component.m_237113_("Inventory Butler auto-refill " + (enabled ? "enabled." : "disabled.")), false);
        return 1;
    }
}
