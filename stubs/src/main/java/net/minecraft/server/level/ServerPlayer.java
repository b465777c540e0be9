// Stand-in for Minecraft's ServerPlayer: the player on the server, who types commands and reads chat.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }

    public ServerLevel m_9236_() { return (ServerLevel) f_19853_; }

    public void m_213846_(Component message) { System.out.println("chat " + message); }
}
