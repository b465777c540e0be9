// Stand-in for Minecraft's CommandSourceStack: who typed a command.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) { this.player = player; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    // With no player the source is the server console, which may do anything
    public boolean m_6761_(int level) { return player == null || player.permissionLevel >= level; }
}
