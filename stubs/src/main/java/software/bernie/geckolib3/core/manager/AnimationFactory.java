// Stand-in for GeckoLib's AnimationFactory: registers an animatable's controllers once, when first drawn.
package software.bernie.geckolib3.core.manager;

import software.bernie.geckolib3.core.IAnimatable;

public class AnimationFactory {
    private final IAnimatable animatable;
    private AnimationData data;

    public AnimationFactory(IAnimatable animatable) { this.animatable = animatable; }

    public AnimationData getData() {
        if (data == null) animatable.registerControllers(data = new AnimationData());
        return data;
    }
}
