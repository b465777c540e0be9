/*
 * Declares the mod's five entity types in a DeferredRegister under the "tumorosis" namespace, each
 * built lazily by its supplier. THE_WATCHER builds the same TheMeltedEntity class with the same
 * sizes as THE_MELTED under a second registry name, so both share attributes and renderer.
 * THE_MELTED_WATCHER gets its attributes from ExampleMod rather than ModEventBusEvents.
 */
package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityInit {
    /**
     * ExampleMod attaches this to the mod event bus. Every RegistryObject below can only be read
     * with .get() after that registration has run.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "tumorosis");

    /**
     * Its attributes and spawn placement are both set in ModEventBusEvents.
     */
    public static final RegistryObject<EntityType<TumorEntity>> TUMOR =
            ENTITIES.register("tumor", () -> EntityType.Builder.m_20704_(TumorEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.8F, 0.4F)
                    .m_20712_("tumor"));

    /**
     * Uses TumorEntity's attribute set in ModEventBusEvents but its own TumorTrampaRenderer.
     */
    public static final RegistryObject<EntityType<TumorTrampaEntity>> TUMOR_TRAMPA =
            ENTITIES.register("tumor_trampa", () -> EntityType.Builder.m_20704_(TumorTrampaEntity::new, MobCategory.MONSTER)
            .m_20699_(1.8F, 1.0F)
            .m_20712_("tumor_trampa"));

    // La entidad The Melted
    public static final RegistryObject<EntityType<TheMeltedEntity>> THE_MELTED =
            ENTITIES.register("the_melted", () -> EntityType.Builder.m_20704_(TheMeltedEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.2F, 3.2F)
                    .m_20712_("the_melted"));
    // Alias igual que THE_MELTED
    public static final RegistryObject<EntityType<TheMeltedEntity>> THE_WATCHER =
            ENTITIES.register("the_watcher", () -> EntityType.Builder.m_20704_(TheMeltedEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.2F, 3.2F)
                    .m_20712_("the_melted"));

    // El Observador
    public static final RegistryObject<EntityType<TheMeltedWatcherEntity>> THE_MELTED_WATCHER =
            ENTITIES.register("the_melted_watcher", () -> EntityType.Builder.m_20704_(TheMeltedWatcherEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 2.9F)
                    .m_20712_("the_melted_watcher"));
}
