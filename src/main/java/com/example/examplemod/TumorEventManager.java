package com.example.examplemod;

import java.util.Map;
import java.util.WeakHashMap;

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
     * Each server level has its own counter, advanced by its END phase. When it reaches 12000 the
     * level spawns traps for its own players and its count restarts at 0.
     */
    private static final Map<ServerLevel, Integer> timers = new WeakHashMap<>();

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.level instanceof ServerLevel sl) {
            if (timers.merge(sl, 1, Integer::sum) >= 12000) {
                timers.put(sl, 0);
                sl.m_6907_().forEach(p -> spawnTrap(p, sl));
            }
        }
    }

    @SubscribeEvent
    public static void onCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("tumorevento")
                .requires(source -> source.m_6761_(2))
                .executes(c -> {
                    ServerPlayer p = c.getSource().m_81375_();
                    // The command spawns a trap for the caller immediately, without touching the
                    // level's timer.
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
