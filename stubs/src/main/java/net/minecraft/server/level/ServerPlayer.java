// Stand-in for Minecraft's ServerPlayer: the player on the server, who types commands and reads chat.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** 4: the owner of a world with cheats on; 0: a player who is no operator. */
    public int permissionLevel = 4;

    public ServerPlayer(ServerLevel level) { super(level); }

    public ServerLevel m_9236_() { return (ServerLevel) f_19853_; }

    public void m_213846_(Component message) { System.out.println("chat " + message); }
}
