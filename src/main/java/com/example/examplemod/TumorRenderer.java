/*
 * Draws TumorEntity through GeckoLib with a TumorModel. When m_20068_ is false it uses GeckoLib's
 * usual rotations; when it is true it applies a yaw turn and then an offset chosen by the entity's
 * attached face.
 */
package com.example.examplemod;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Direction;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class TumorRenderer extends GeoEntityRenderer<TumorEntity> {

    public TumorRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TumorModel());
        // Set to 0 here, while TumorTrampaRenderer sets the same field to 0.4.
        this.f_114477_ = 0f;
    }

    @Override
    protected void applyRotations(TumorEntity entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        if (!entity.m_20068_()) {
            super.applyRotations(entity, poseStack, ageInTicks, rotationYaw, partialTicks);
        } else {
            // Without gravity the tumor sticks to a block face; orient it against that face
            Direction face = entity.getAttachedFace();
            // This runs for every attached face, before the face-specific steps. A rotationYaw of
            // 90 gives an argument of 90, and a rotationYaw of 0 gives 180.
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F - rotationYaw));
            if (face == Direction.DOWN) {
                poseStack.m_85837_(0,0.01,0);
            } else if (face != Direction.UP) {
                poseStack.m_85845_(Vector3f.f_122225_.m_122240_(-face.m_122435_()));
                poseStack.m_85845_(Vector3f.f_122223_.m_122240_(90.0F));
                poseStack.m_85837_(0,-0.5,0);
            }
        }
    }
}
