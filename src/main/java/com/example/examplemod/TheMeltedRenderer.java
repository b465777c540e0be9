/*
 * Renders any Monster that is also IAnimatable with one fixed GeckoLib model and texture. The
 * animation file is chosen from TheMeltedEntity's STATE, and the pose is scaled threefold after
 * the standard rotations.
 */
package com.example.examplemod;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Monster;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class TheMeltedRenderer<T extends Monster & IAnimatable> extends GeoEntityRenderer<T> {
    public TheMeltedRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new AnimatedGeoModel<T>() {

            @Override
            public ResourceLocation getModelResource(T object) {
                return new ResourceLocation("tumorosis", "geo/melted.geo.json");
            }

            @Override
            public ResourceLocation getTextureResource(T object) {
                return new ResourceLocation("tumorosis", "textures/entity/tumorist.png");
            }

            @Override
            public ResourceLocation getAnimationResource(T object) {
                // Only a TheMeltedEntity at STATE 0 gets salir.animation.json. Any other state,
                // and any other entity type this renderer draws, falls through to
                // run.animation.json.
                if (object instanceof TheMeltedEntity melted) {
                    // Si el estado es 0, carga el archivo de aparición, si no, el de 'run'
                    if (melted.m_20088_().m_135370_(TheMeltedEntity.STATE) == 0) {
                        return new ResourceLocation("tumorosis", "animations/salir.animation.json");
                    }
                }
                return new ResourceLocation("tumorosis", "animations/run.animation.json");
            }
        });
        this.f_114477_ = 0.5F; // Sombra reducida
    }

    @Override
    protected void applyRotations(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.applyRotations(entity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // The scale is applied after the superclass rotations, so it enlarges the already rotated
        // pose.
        poseStack.m_85841_(3.0F, 3.0F, 3.0F); // Escala triple
    }
}
