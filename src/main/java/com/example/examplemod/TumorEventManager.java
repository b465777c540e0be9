package com.example.examplemod;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tumorosis")
public class TumorEventManager {
    /**
     * One static counter serves every server level. Each level's END phase advances it, and only
     * the level whose tick reaches 12000 spawns traps for its own players. The count then restarts
     * at 0.
     */
    private static int timer = 0;

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.level instanceof ServerLevel sl) {
            timer++;
            if (timer >= 12000) {
                timer = 0;
                sl.m_6907_().forEach(p -> spawnTrap(p, sl));
            }
        }
    }

    @SubscribeEvent
    public static void onCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("tumorevento")
                .executes(c -> {
                    ServerPlayer p = c.getSource().m_81375_();
                    // The command spawns a trap for the caller immediately, without touching the
                    // shared timer.
                    spawnTrap(p, (ServerLevel) p.f_19853_);
                    return 1; // Retornamos éxito estándar de Brigadier
                }));
    }

    public static void spawnTrap(ServerPlayer p, ServerLevel sl) {
        TumorTrampaEntity trap = EntityInit.TUMOR_TRAMPA.get().m_20615_(sl);
        if (trap != null) {
            // Placed 0.1 below the player's Y, at the same X and Z, with both angles zero.
            trap.m_7678_(p.m_20185_(), p.m_20186_() - 0.1, p.m_20189_(), 0.0F, 0.0F);

            sl.m_7967_(trap);
        } else {
            // A null result spawns nothing and only prints to standard output.
            System.out.println("ERROR: No se pudo crear la entidad Tumor_Trampa. Revisa el registro.");
        }
    }
}
