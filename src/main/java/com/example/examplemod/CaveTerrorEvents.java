/*
 * Plays a random ambient sound near server-side players who stay below Y 45 or in low light.
 * onPlayerTick counts each player's qualifying ticks in timers, a WeakHashMap keyed by player.
 * When a player's count reaches the shared threshold, it zeroes that count, draws a new threshold
 * and plays one of three sounds from SoundInit.
 */
package com.example.examplemod;

import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tumorosis")
public class CaveTerrorEvents {

    private static final Random RANDOM = new Random();
    /**
     * A count only grows while the conditions hold. Leaving them keeps the count rather than
     * clearing it.
     */
    private static final Map<ServerPlayer, Integer> timers = new WeakHashMap<>();
    /**
     * One value shared by every player, from 500 to 1499 ticks. Whichever player reaches it
     * redraws it for all.
     */
    private static int threshold = 500 + RANDOM.nextInt(1000);

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Skips the START phase and players whose level has f_46443_ set. The ServerPlayer cast
        // below assumes every remaining player is one.
        if (event.phase != TickEvent.Phase.END || event.player.f_19853_.f_46443_) return;
        
        ServerPlayer player = (ServerPlayer) event.player;
        Level level = player.f_19853_;

        // CONDICIONES: Bajo Y=45 o en lugar muy oscuro
        boolean isDark = level.m_46803_(player.m_20183_()) < 5;
        
        // Either condition is enough. Inside, merge stores 1 for a player seen for the first time,
        // otherwise adds 1, and returns the new count that is compared with threshold.
        if (player.m_20186_() < 45 || isDark) {
            // Cada 25-75 segundos aprox.
            if (timers.merge(player, 1, Integer::sum) >= threshold) {
                timers.put(player, 0);
                threshold = 500 + RANDOM.nextInt(1000);
                
                // Elegir que sonido va a sonar por aleatoriedad
                float select = RANDOM.nextFloat();
                // Roughly equal thirds: select 0.50 fails this test and plays CAVE_WHISPER, while
                // 0.70 falls through to CAVE_SCARE.
                if (select < 0.33f) {
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundInit.SOPLIDO.get(), SoundSource.AMBIENT, 0.8f, 0.9f);
                } else if (select < 0.66f) {
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundInit.CAVE_WHISPER.get(), SoundSource.AMBIENT, 0.6f, 1.0f);
                } else {
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundInit.CAVE_SCARE.get(), SoundSource.AMBIENT, 0.7f, 0.8f);
                }
            }
        }
    }
}
