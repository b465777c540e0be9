/*
 * On client setup, binds a renderer factory to each of the five entity types in EntityInit.
 * THE_MELTED, THE_WATCHER and THE_MELTED_WATCHER all use TheMeltedRenderer, and TUMOR and
 * TUMOR_TRAMPA have their own. It listens on the mod bus and only on the client dist.
 */
package com.example.examplemod;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "tumorosis", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Each .get() needs EntityInit.ENTITIES to have been filled, which follows from ExampleMod
        // registering it on the mod bus.
        EntityRenderers.m_174036_(EntityInit.THE_MELTED.get(), TheMeltedRenderer::new);
        EntityRenderers.m_174036_(EntityInit.THE_WATCHER.get(), TheMeltedRenderer::new);
        EntityRenderers.m_174036_(EntityInit.THE_MELTED_WATCHER.get(), TheMeltedRenderer::new);
        EntityRenderers.m_174036_(EntityInit.TUMOR.get(), TumorRenderer::new);
        EntityRenderers.m_174036_(EntityInit.TUMOR_TRAMPA.get(), TumorTrampaRenderer::new);
    }
}
