/*
 * Renders TumorTrampaEntity with an inline GeckoLib model whose geometry, texture and animation
 * files all sit in the "tumorosis" namespace. After GeckoLib's usual rotations, it applies a
 * uniform 1.35 factor.
 */
package com.example.examplemod;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class TumorTrampaRenderer extends GeoEntityRenderer<TumorTrampaEntity> {

    public TumorTrampaRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new AnimatedGeoModel<TumorTrampaEntity>() {
            // Every entity gets the same three paths, because the object argument is unused.
            @Override public ResourceLocation getModelResource(TumorTrampaEntity object) { return new ResourceLocation("tumorosis", "geo/tumor1.geo.json"); }
            @Override public ResourceLocation getTextureResource(TumorTrampaEntity object) { return new ResourceLocation("tumorosis", "textures/entity/tumort1.png"); }
            @Override public ResourceLocation getAnimationResource(TumorTrampaEntity object) { return new ResourceLocation("tumorosis", "animations/tumorb.animation.json"); }
        });
        // 0.4 here, against 0 in TumorRenderer for the same field.
        this.f_114477_ = 0.4f;
    }

    @Override
    protected void applyRotations(TumorTrampaEntity entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.applyRotations(entity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // Called after super, so the 1.35 factor adds to the default rotations instead of
        // replacing them. Passing the same value for all three arguments keeps the proportions.
        poseStack.m_85841_(1.35F, 1.35F, 1.35F);
    }
}
