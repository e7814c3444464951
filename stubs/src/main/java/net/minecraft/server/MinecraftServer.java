// Stand-in for the host's MinecraftServer: a world's server, run in the client's process as in single player.
package net.minecraft.server;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class MinecraftServer {
    private final Commands commands = new Commands();

    /** Starts the server: the commands are registered. */
    public MinecraftServer() { MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher())); }
    public Commands getCommands() { return commands; }

    /** The console's command source. */
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(null); }
}
