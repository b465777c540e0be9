// Stand-in for GeckoLib's AnimationController: its predicate chooses the animation to play.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    private final IAnimationPredicate<T> predicate;
    private AnimationBuilder animation;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) { this.predicate = predicate; }

    public void setAnimation(AnimationBuilder animation) { this.animation = animation; }

    // Runs the predicate: the first animation it chose, or null when it stops
    public String animate(boolean moving) {
        animation = null;
        PlayState state = predicate.test(new AnimationEvent<>(this, moving));
        return state == PlayState.CONTINUE && animation != null ? animation.names.get(0) : null;
    }

    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}
