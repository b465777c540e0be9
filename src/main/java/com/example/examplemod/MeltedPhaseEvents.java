/*
 * Spawns a TheMeltedWatcherEntity about 25 blocks from every overworld player at random intervals,
 * but only while the day count is under 2. onLevelTick advances one static counter on each
 * overworld END tick. When the counter passes a limit re-drawn every tick, it resets and calls
 * spawnWatcher for each player.
 */
package com.example.examplemod;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tumorosis")
public class MeltedPhaseEvents {

    private static final Random RANDOM = new Random();
    /**
     * Shared across calls and advanced only for the overworld.
     */
    private static int spawnTimer = 0;

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.level instanceof ServerLevel serverLevel) {
            if (serverLevel.m_46472_() == Level.f_46428_) { //en overworld
                spawnTimer++;
                // The limit is drawn fresh each tick from 7000 to 9999. At a count of 7000 it
                // fires only on a draw of 0 (1 in 3000), and from 9999 on it always fires.
                if (spawnTimer >= 7000 + RANDOM.nextInt(3000)) { 
                    // The counter resets even when dayCount is 2 or more and no watcher spawns.
                    spawnTimer = 0;
                    
                    for (ServerPlayer player : serverLevel.m_6907_()) {
                        // Integer division by 24000: 30000 gives 1 and spawns, while 48000 gives 2
                        // and does not.
                        long dayCount = serverLevel.m_46468_() / 24000L;
                        // Solo durante los dos primeros días
                        if (dayCount < 2) {
                            spawnWatcher(serverLevel, player);
                        }
                    }
                }
            }
        }
    }

    private static void spawnWatcher(ServerLevel level, ServerPlayer player) {
        // Verificamos que la entidad exista antes de intentar crearla
        if (EntityInit.THE_MELTED_WATCHER != null) {
            // m_20615_ crea una nueva instancia de la entidad
            TheMeltedWatcherEntity watcher = EntityInit.THE_MELTED_WATCHER.get().m_20615_(level);
            
            if (watcher != null) {
                double distance = 25.0;
                // The yaw plus 180, spread by a random offset from -30 to +30 degrees.
                float angle = player.m_146908_() + 180 + (RANDOM.nextFloat() * 60 - 30);
                double x = player.m_20185_() - Math.sin(Math.toRadians(angle)) * distance;
                // With angle 180, sin is 0 and cos is -1, so x stays the player's and z becomes
                // the player's minus 25.
                double z = player.m_20189_() + Math.cos(Math.toRadians(angle)) * distance;
                // The player's height is used as is, with no search for ground.
                double y = player.m_20186_();

                // m_7678_ es el moveTo()
                watcher.m_7678_(x, y, z, 0.0F, 0.0F);
                level.m_7967_(watcher);
            }
        }
    }
}
