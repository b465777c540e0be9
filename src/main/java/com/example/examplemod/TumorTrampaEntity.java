/*
 * A short-lived GeckoLib monster that takes nearby living entities as passengers during its first
 * ticks on the side where f_46443_ is false. It then moves down a quarter block per tick, and at
 * tick 80 it releases them and calls m_146870_. The ticksExistentes counter drives every phase.
 * m_7332_ keeps each passenger 0.6 below the entity while it sinks, and the single animation
 * controller requests "tragar" once.
 */
package com.example.examplemod;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class TumorTrampaEntity extends Monster implements IAnimatable {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Counts m_8119_ calls since construction; the 10, 15 and 80 limits below are read against it.
     */
    private int ticksExistentes = 0;

    public TumorTrampaEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_20242_(true);
        this.f_19794_ = true;
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Always returns 1.8 by 1.0, because the pose argument is ignored.
        return EntityDimensions.m_20398_(1.8f, 1.0f);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Incremented before the checks, so the first call sees 1 and capture can only run while
        // the value is 1 to 9.
        this.ticksExistentes++;
        if (!this.f_19853_.f_46443_) {
            // During the first ticks, swallow nearby living entities as passengers
            if (this.m_20197_().isEmpty() && this.ticksExistentes < 10) {
                for (Entity e : this.f_19853_.m_45933_(this, this.m_20191_().m_82400_(0.5))) {
                    // Other TumorTrampaEntity instances are skipped, so overlapping traps never
                    // take each other.
                    if (e instanceof LivingEntity && !(e instanceof TumorTrampaEntity)) {
                        e.m_20329_(this);
                    }
                }
            }
            // Then sink downwards, and finally release the passengers and disappear
            if (this.ticksExistentes > 15) {
                // Runs for values 16 through 80 inclusive: 65 moves of 0.25, so the entity ends
                // 16.25 below its start.
                this.m_6034_(this.m_20185_(), this.m_20186_() - 0.25, this.m_20189_());
            }
            if (this.ticksExistentes >= 80) {
                // Reached at value 80, in the same tick as the last downward move.
                this.m_20197_().forEach(Entity::m_8127_);
                this.m_146870_();
            }
        }
    }

    @Override
    public void m_7332_(Entity passenger) {
        if (this.m_20363_(passenger)) {
            // Passengers for which m_20363_ returns false are left where they are.
            passenger.m_6034_(this.m_20185_(), this.m_20186_() - 0.6, this.m_20189_());
        }
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0, event -> {
            // The same single clip is requested on every call and CONTINUE is always returned, so
            // no other animation is ever chosen.
            event.getController().setAnimation(new AnimationBuilder().addAnimation("tragar", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimationFactory getFactory() {
        // Returns the factory built when the field was initialised.
        return this.factory;
    }
}
