/*
 * Mod-bus listeners that give four entity types their attributes and set TUMOR's spawn placement.
 * THE_MELTED_WATCHER's attributes are put in ExampleMod, and THE_MELTED's placement in
 * ModSpawnConfigs.
 */
package com.example.examplemod;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tumorosis", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(EntityInit.TUMOR.get(), TumorEntity.setAttributes().m_22265_());
        event.put(EntityInit.THE_MELTED.get(), TheMeltedEntity.setAttributes().m_22265_());
        event.put(EntityInit.THE_WATCHER.get(), TheMeltedEntity.setAttributes().m_22265_());
        // TUMOR_TRAMPA receives the attribute set built by TumorEntity.setAttributes, the same as
        // TUMOR.
        event.put(EntityInit.TUMOR_TRAMPA.get(), TumorEntity.setAttributes().m_22265_());
    }

    /**
     * Uses NO_RESTRICTIONS with TumorEntity::checkSpawnRules as the test, keyed to the
     * MOTION_BLOCKING_NO_LEAVES heightmap.
     */
    @SubscribeEvent
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // REPLACE sobrescribe las reglas de colocación ya registradas
        event.register(EntityInit.TUMOR.get(), 
                SpawnPlacements.Type.NO_RESTRICTIONS, 
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 
                TumorEntity::checkSpawnRules, 
                SpawnPlacementRegisterEvent.Operation.REPLACE);
    }
}
