// Stand-in for Minecraft's client: its level, its player (the server player itself) and its sound manager.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public Player f_91074_;
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft m_91087_() { return INSTANCE; }

    public SoundManager m_91106_() { return soundManager; }
}
