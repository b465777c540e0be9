/*
 * Registers two commands for sources passing m_6761_(2). RUNevent creates a forced TheMeltedEntity
 * 5 blocks along both x and z from the player. watching places a TheMeltedWatcherEntity opposite
 * the player's yaw at 35 or 12 blocks. Both catch only RuntimeException, print it and return 1
 * either way.
 */
package com.example.examplemod;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tumorosis")
public class TheMeltedCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Se registran dos comandos para forzar el boss y su observador
        event.getDispatcher().register(Commands.m_82127_("RUNevent")
                .requires(source -> source.m_6761_(2))
                .executes(context -> {
                    try {
                        ServerPlayer player = context.getSource().m_81375_();
                        TheMeltedEntity entity = EntityInit.THE_MELTED.get().m_20615_(player.m_9236_());
                        
                        if (entity != null) {
                            entity.setForcedSpawn(true);
                            // Same setForcedSpawn(true) setup as TheMeltedCommand, but with a
                            // diagonal offset of (+5, 0, +5).
                            entity.m_7678_(player.m_20185_() + 5, player.m_20186_(), player.m_20189_() + 5, 0, 0);
                            player.m_9236_().m_7967_(entity);
                        }
                    } catch (RuntimeException e) { e.printStackTrace(); }
                    return 1;
                })
        );

        // The level argument is limited to 1 or 2, so brigadier rejects other integers before
        // executes runs. Mode 1 gives 35 blocks, and the only other value, 2, gives 12.
        event.getDispatcher().register(Commands.m_82127_("watching")
        .requires(source -> source.m_6761_(2))
        .then(Commands.m_82129_("level", IntegerArgumentType.integer(1, 2))
            .executes(context -> {
                try {
                    ServerPlayer player = context.getSource().m_81375_();
                    ServerLevel level = player.m_9236_();
                    int mode = IntegerArgumentType.getInteger(context, "level"); // 1 = lejos | 2 = cerca

                    TheMeltedWatcherEntity watcher = EntityInit.THE_MELTED_WATCHER.get().m_20615_(level);
                    if (watcher != null) {
                        // 1 = detrás a 35 bloques | 2 = se coloca atras y a unos 12 bloques
                        double dist = (mode == 1) ? 35.0 : 12.0;
                        // Unlike MeltedPhaseEvents.spawnWatcher, this adds no random spread.
                        float angle = player.m_146908_() + 180;

                        double x = player.m_20185_() - Math.sin(Math.toRadians(angle)) * dist;
                        // Worked example: yaw 90 gives angle 270, sin -1 and cos 0, so with mode 1
                        // the watcher lands at x + 35 and the player's z.
                        double z = player.m_20189_() + Math.cos(Math.toRadians(angle)) * dist;

                        watcher.m_7678_(x, player.m_20186_(), z, 0, 0);
                        level.m_7967_(watcher);
                    }
                } catch (RuntimeException e) { e.printStackTrace(); }
                return 1;
            }))
    );
}
}
