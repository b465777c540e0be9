// Stand-in for GeckoLib's GeoEntityRenderer: loads an entity's files, runs its controllers and turns its pose.
package software.bernie.geckolib3.renderers.geo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Describes rather than draws: reads the model, texture and animation files, runs each controller,
 * then rotates a fresh pose stack by yaw.
 */
public abstract class GeoEntityRenderer<T extends LivingEntity & IAnimatable> {
    /** Shadow radius. */
    protected float f_114477_;
    private final AnimatedGeoModel<T> model;

    protected GeoEntityRenderer(EntityRendererProvider.Context context, AnimatedGeoModel<T> model) { this.model = model; }

    protected void applyRotations(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F - rotationYaw));
    }

    // Draws one entity: every file must exist, and each chosen animation must be in the animation file
    public String render(T entity) {
        ResourceLocation geo = model.getModelResource(entity), texture = model.getTextureResource(entity), animations = model.getAnimationResource(entity);
        geo.read(getClass());
        texture.read(getClass());
        String file = animations.read(getClass());
        List<String> chosen = new ArrayList<>();
        for (AnimationController<?> controller : entity.getFactory().getData().controllers) {
            // Moving here is horizontal speed squared above 1.0E-6, not GeckoLib's limb-swing
            // test.
            String name = controller.animate(entity.m_20184_().m_165925_() > 1.0E-6);
            if (name != null && !Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:").matcher(file).find()) {
                throw new IllegalStateException("Could not find animation " + name + " in " + animations);
            }
            chosen.add(name);
        }
        PoseStack poseStack = new PoseStack();
        applyRotations(entity, poseStack, entity.f_19797_, entity.m_146908_(), 0);
        return "model " + geo + " texture " + texture + " animations " + animations + " playing " + chosen + " shadow " + f_114477_ + " pose " + poseStack;
    }
}
