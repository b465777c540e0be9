// Stand-in for Minecraft's EntityRendererProvider: makes the renderer of a type.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public interface EntityRendererProvider<T extends LivingEntity & IAnimatable> {
    GeoEntityRenderer<T> create(Context context);

    class Context {}
}
