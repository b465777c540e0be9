/*
 * Replaces THE_MELTED's natural spawn placement with customSpawnRules. The rules block spawns
 * before a day-time value of 48000 and cut spawns in light above 7 to one draw in ten. Only then
 * do they defer to Monster.m_219013_.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tumorosis", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModSpawnConfigs {

    @SubscribeEvent
    public static void registerSpawnPlacement(SpawnPlacementRegisterEvent event) {
        event.register(EntityInit.THE_MELTED.get(), 
                SpawnPlacements.Type.ON_GROUND, // Tipo de suelo
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 
                ModSpawnConfigs::customSpawnRules, // Usamos nuestras reglas.
                SpawnPlacementRegisterEvent.Operation.REPLACE); 
    }

    /**
     * Returns false at the first failing rule, and true only if both checks pass and the monster
     * test agrees. The final cast assumes the LevelAccessor passed in is a ServerLevelAccessor.
     */
    public static boolean customSpawnRules(EntityType<TheMeltedEntity> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // A partir del día 2
        if (level.m_6106_().m_6792_() < 48000L) {
            // 48000 is 2 × 24000, the same boundary MeltedPhaseEvents uses to stop watcher spawns,
            // though each reads its value through a different call.
            return false;
        }

        // Regla de luz
        int light = level.m_46803_(pos);
        
        // Con luz mayor que 7 solo spawnea 1 de cada 10 veces
        if (light > 7 && random.m_188503_(10) != 0) { 
            // Light of 7 or less never reaches here. At 8 or more, a spawn is rejected unless the
            // 0-to-9 draw was 0.
            return false;
        }

        // Aplicamos las reglas de spawn de monstruos vanilla
        return Monster.m_219013_(type, (ServerLevelAccessor) level, spawnType, pos, random);
    }
}
