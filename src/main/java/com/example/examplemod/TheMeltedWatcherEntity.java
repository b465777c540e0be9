/*
 * A watcher mob that waits for a player to look at it, then scares them once. On each server pass
 * it takes the player from m_45930_ within 40 blocks, skips one for whom m_7500_ or m_5833_ is
 * true, and turns its look control toward them. If isPlayerLookingAtMe holds and the player is
 * nearer than 30 blocks, it runs ejecutarSusto, which branches on the synced WATCHER_TYPE and ends
 * in m_146870_. Separately, once f_19797_ exceeds 2400, m_146870_ is called on every pass.
 */
package com.example.examplemod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class TheMeltedWatcherEntity extends Monster implements IAnimatable {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Starts at 1 and nothing in this class changes it. Any value other than 1 selects the
     * blinding branch of ejecutarSusto.
     */
    public static final EntityDataAccessor<Integer> WATCHER_TYPE =
            SynchedEntityData.m_135353_(TheMeltedWatcherEntity.class, EntityDataSerializers.f_135028_);

    public TheMeltedWatcherEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(WATCHER_TYPE, 1);
    }

    public static AttributeSupplier.Builder setAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22277_, 64.0D);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.f_19853_.f_46443_) {
            Player player = this.f_19853_.m_45930_(this, 40.0D);

            if (player != null && !player.m_7500_() && !player.m_5833_()) {
                this.m_21563_().m_24960_(player, 30.0F, 30.0F);

                // The look test runs before the distance test, so a player between 30 and 40
                // blocks away who looks at the watcher is ignored.
                if (isPlayerLookingAtMe(player)) {
                    if (this.m_20270_(player) < 30.0D) {
                        ejecutarSusto(player);
                    }
                }
            }
            // This check runs whether or not a player was found.
            if (this.f_19797_ > 2400) this.m_146870_();
        }
    }

    /**
     * Both branches play the same sound, at pitch 1.2 or 0.8, at the watcher's position at that
     * moment. Every call ends with m_146870_.
     */
    private void ejecutarSusto(Player player) {
        int tipo = this.f_19804_.m_135370_(WATCHER_TYPE);

        if (tipo == 1) { // Invocación Lateral (Físico)
            // A random boolean picks between the lunge and the teleport.
            if (this.f_19796_.m_188499_()) {
                // Se mueve hacia el jugador bruscamente
                Vec3 mov = player.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(1.5D);
                this.m_20334_(mov.f_82479_, 0.4D, mov.f_82481_);
            } else {
                // Se teletransporta 2 bloques detrás del jugador
                double angle = Math.toRadians(player.m_146908_());
                // The offset is 2 along (sin yaw, -cos yaw) at the player's Y. For yaw 0 that is
                // the player's Z minus 2. The sound that follows plays at this new spot.
                this.m_6021_(player.m_20185_() + Math.sin(angle) * 2, player.m_20186_(), player.m_20189_() - Math.cos(angle) * 2);
            }
            // SONIDO DE EMERGENCIA
            this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundInit.SOPLIDO.get(), SoundSource.HOSTILE, 1.0F, 1.2F);

        } else { // Ceguera
            // An 80-tick effect with both flags false.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80, 0, false, false));
            // SONIDO Y PARTÍCULAS
            this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundInit.SOPLIDO.get(), SoundSource.HOSTILE, 1.0F, 0.8F);
            // Twenty separate calls, each sending one particle with zero spread and speed. Each
            // one is placed at a new point from m_20208_(0.5D), m_20187_ and m_20262_(0.5D).
            for(int i=0; i<20; i++) {
                ((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123765_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 1, 0, 0, 0, 0);
            }
        }
        this.m_146870_();
    }

    /**
     * Compares the player's normalised view vector with the normalised offset from the player to
     * the watcher. A dot product above 0.45 means the watcher lies within about 63 degrees of
     * where the player faces.
     */
    private boolean isPlayerLookingAtMe(Player player) {
        Vec3 viewVec = player.m_20252_(1.0F).m_82541_();
        Vec3 targetVec = new Vec3(this.m_20185_() - player.m_20185_(), this.m_20188_() - player.m_20188_(), this.m_20189_() - player.m_20189_()).m_82541_();
        return viewVec.m_82526_(targetVec) > 0.45D;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Zero transition length. The predicate always loops "run", whatever the entity is doing.
        data.addAnimationController(new AnimationController(this, "controller", 0.0F, this::predicate));
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("run", ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }
    @Override public AnimationFactory getFactory() { return this.factory; }
}
