/*
 * Mod entry point: the constructor attaches the entity and sound registers to the mod event bus
 * and adds the attribute listener for THE_MELTED_WATCHER. It also registers the instance on the
 * Forge event bus.
 */
package com.example.examplemod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("tumorosis")
public class ExampleMod {

    public ExampleMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // Attaching the registers here lets their suppliers run when the registries fill. Every
        // RegistryObject in EntityInit and SoundInit depends on it.
        EntityInit.ENTITIES.register(modEventBus);
        SoundInit.SOUNDS.register(modEventBus);

        // Atributos registrados desde la clase principal
        modEventBus.addListener(this::setupAttributes);

        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Runs during EntityAttributeCreationEvent alongside ModEventBusEvents.registerAttributes,
     * which covers the other four types.
     */
    private void setupAttributes(EntityAttributeCreationEvent event) {
        // Registramos el watcher para que no crashee 
        event.put(EntityInit.THE_MELTED_WATCHER.get(), TheMeltedWatcherEntity.setAttributes().m_22265_());
    }
}
