/*
 * Registers a RUNevent command for sources passing m_6761_(2). It creates a TheMeltedEntity, marks
 * it with setForcedSpawn(true), places it 5 blocks along x from the calling player and adds it to
 * the player's level, then sends a chat message. TheMeltedCommands also registers a RUNevent
 * literal, with a different offset.
 */
package com.example.examplemod;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tumorosis")
public class TheMeltedCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("RUNevent")
                .requires(source -> source.m_6761_(2))
                .executes(context -> {
                    try {
                        // The level and position used below all come from this player.
                        ServerPlayer player = context.getSource().m_81375_();
                        ServerLevel level = player.m_9236_();
                        
                        // Creamos la entidad del tipo para poder llamar a setForcedSpawn
                        TheMeltedEntity entity = EntityInit.THE_MELTED.get().m_20615_(level);
                        
                        if (entity != null) {
                            // Se fuerza el boss 
                            entity.setForcedSpawn(true);

                            // Se invoca el evento
                            entity.m_7678_(player.m_20185_() + 5, player.m_20186_(), player.m_20189_(), 0, 0);
                            // The forced flag and the m_7678_ position are both set before m_7967_
                            // adds the entity to the level.
                            level.m_7967_(entity);
                            
                            // Sent only when the entity was created.
                            player.m_213846_(Component.m_237113_("\u00a74\u00a7lEL EVENTO HA COMENZADO..."));
                        }
                    } catch (RuntimeException e) {
                        // Only a RuntimeException is caught. It is printed and execution continues
                        // to the return.
                        e.printStackTrace();
                    }
                    // Returns 1 whether or not an entity was created.
                    return 1;
                })
        );
    }
}
