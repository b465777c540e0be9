/*
 * A hostile mob whose behaviour is driven by the synced STATE value. At 0 it plays "Aparecer" and
 * counts freezeTimer, and after 36 such passes it switches to 1, where it hunts. On each
 * server-side m_8107_ pass it targets the first filtered player within 150 blocks, applies an
 * effect to them within 40 blocks, and breaks nearby blocks when it has stalled. In state 1 it may
 * also teleport near the target, which sends it back to 0 and spawns a TumorEntity. despawnTimer
 * and m_5993_ both lead to m_146870_ calls.
 */
package com.example.examplemod;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class TheMeltedEntity extends Monster implements IAnimatable {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Phase flag shared by server logic, the animation predicate and TheMeltedRenderer. It is 0
     * while appearing and 1 once active. m_8107_ moves it from 0 to 1, and teleportHaciaJugador
     * moves it back to 0.
     */
    public static final EntityDataAccessor<Integer> STATE =
            SynchedEntityData.m_135353_(TheMeltedEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Drops by one on each server m_8107_ pass. Starting at 2600, it reaches 0 after 2600 passes,
     * and m_146870_ is first called on pass 2601.
     */
    private int despawnTimer = 2600;
    /**
     * Counts passes spent in state 0. It is cleared on each switch to 1 and on each teleport.
     */
    private int freezeTimer = 0;
    /**
     * Counts consecutive server passes in which m_5448_ is non-null and m_20184_().m_165925_() is
     * below 0.001. Any other pass resets it, and so does a teleport.
     */
    private int stuckTicks = 0;
    /**
     * Teleports left. Each teleport spends one, and nothing here restores them, so after five no
     * more teleports occur.
     */
    private int tpCharges = 5;
    private boolean forcedSpawn = false;

    public TheMeltedEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_19793_ = 1.25F;
    }

    public void setForcedSpawn(boolean forced) { this.forcedSpawn = forced; }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // STATE starts at 0, so every new instance begins in the appearing phase.
        this.f_19804_.m_135372_(STATE, 0);
    }

    // --- ATRIBUTOS ---
    public static AttributeSupplier.Builder setAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 100.0D)    // Vida: 100
                .m_22268_(Attributes.f_22281_, 15.0D)    // Daño base (Standard)
                .m_22268_(Attributes.f_22279_, 0.48D)    // Velocidad de persecución
                .m_22268_(Attributes.f_22277_, 150.0D)   // Rango de detección larguísimo
                .m_22268_(Attributes.f_22278_, 1.0D);    // Resistencia total al empuje
    }

    @Override
    protected void m_8099_() {
        // Ataque cuerpo a cuerpo estándar
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4D, false));
    }

    /**
     * Ignores the distance and returns the inverse of forcedSpawn, so a forced spawn gets false
     * for any distance.
     */
    public boolean m_6785_(double distanceToClosestPlayer) { return !this.forcedSpawn; }

    /**
     * Picks a random point 4 to 6 blocks from the target horizontally, then scans down for ground.
     * For example, if the second random value is 0.5, distance is 4 + 0.5 * 2 = 5.
     */
    private void teleportHaciaJugador(Player target) {
        if (this.tpCharges <= 0) return;

        double angle = this.f_19796_.m_188500_() * 2.0D * Math.PI;
        double distance = 4.0D + this.f_19796_.m_188500_() * 2.0D;

        double targetX = target.m_20185_() + Math.cos(angle) * distance;
        double targetZ = target.m_20189_() + Math.sin(angle) * distance;

        // The scan starts two blocks above the target and steps down while the block matches
        // m_60795_ or fails m_60767_().m_76333_(). It stops once Y is no longer above target Y
        // minus 6. For a target at Y 64 it starts at 66 and ends by 58 at the latest, even if no
        // block qualified.
        BlockPos.MutableBlockPos targetPos = new BlockPos.MutableBlockPos(targetX, target.m_20186_() + 2, targetZ);
        while (targetPos.m_123342_() > target.m_20186_() - 6.0D &&
                (this.f_19853_.m_8055_(targetPos).m_60795_() || !this.f_19853_.m_8055_(targetPos).m_60767_().m_76333_())) {
            targetPos.m_122184_(0, -1, 0);
        }

        // The mob is placed at the centre of the found block, one block above it.
        this.m_6021_(targetPos.m_123341_() + 0.5, targetPos.m_123342_() + 1, targetPos.m_123343_() + 0.5);
        // This runs after the move, so the tumor appears at the new position.
        this.spawnTumorDebajo();
        this.tpCharges--;
        this.stuckTicks = 0;
        this.f_19804_.m_135381_(STATE, 0); // Vuelve al estado de aparición
        // Clearing freezeTimer together with the reset to 0 makes the mob replay its full 36-pass
        // appearance freeze before hunting again.
        this.freezeTimer = 0;
        target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false));
    }

    /**
     * Scans the mob's box grown by 0.7 horizontally and 0.5 vertically. The lower bound is raised
     * back by 0.5, so with feet at Y 64.0 the scan starts at 64 and the floor at 63 is kept. Each
     * position that fails m_46859_ and is not one of the two excluded Blocks is passed to m_46961_
     * with false.
     */
    private void destroyBlocksInWay() {
        AABB box = this.m_20191_().m_82377_(0.7D, 0.5D, 0.7D);
        for (BlockPos pos : BlockPos.m_121976_(
                (int)Math.floor(box.f_82288_), (int)Math.floor(box.f_82289_ + 0.5),
                (int)Math.floor(box.f_82290_), (int)Math.floor(box.f_82291_),
                (int)Math.floor(box.f_82292_), (int)Math.floor(box.f_82293_))) {
            Block block = this.f_19853_.m_8055_(pos).m_60734_();
            if (!this.f_19853_.m_46859_(pos) &&
                    (block != Blocks.f_50752_ && block != Blocks.f_50375_)) {
                this.f_19853_.m_46961_(pos, false);
            }
        }
    }

    /**
     * Runs only when f_46443_ is false. A null tumor skips the spawn, and any exception is
     * swallowed, so a failed spawn does not abort the teleport that called it.
     */
    private void spawnTumorDebajo() {
        if (!this.f_19853_.f_46443_) {
            try {
                TumorEntity tumor = EntityInit.TUMOR.get().m_20615_(this.f_19853_);
                if (tumor != null) {
                    tumor.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
                    this.f_19853_.m_7967_(tumor);
                }
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Order matters here. stuckTicks is updated before the block-breaking check reads it, and
        // the state-0 freeze runs after the teleport check, so a teleport's reset already counts
        // one freeze pass in the same call.
        if (!this.f_19853_.f_46443_) {
            if (this.m_20184_().m_165925_() < 0.001D && this.m_5448_() != null) this.stuckTicks++;
            else this.stuckTicks = 0;

            // The box is inflated by 150 in every direction, and players for whom m_7500_ or
            // m_5833_ is true are dropped. Only the first entry is used, and it need not be the
            // nearest.
            List<Player> nearbyPlayers = this.f_19853_.m_6443_(Player.class, this.m_20191_().m_82400_(150.0D),
                    p -> !p.m_7500_() && !p.m_5833_());

            if (!nearbyPlayers.isEmpty()) {
                Player targetPlayer = nearbyPlayers.get(0);
                this.m_6710_(targetPlayer);
                // This is a squared distance, so 1600, 225 and 900 below correspond to 40, 15 and
                // 30 blocks.
                double distSqr = this.m_20280_(targetPlayer);

                if (distSqr < 1600.0D) {
                    targetPlayer.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0, false, false));
                }

                // Blocks break only when the target is beyond 15 blocks and stuckTicks exceeds 2,
                // so from the third stalled pass onward.
                if (distSqr > 225.0D && this.stuckTicks > 2) this.destroyBlocksInWay();

                if (this.f_19804_.m_135370_(STATE) == 1 && this.tpCharges > 0) {
                    // A teleport is tried only when the target is over 30 blocks away or more than
                    // 4 blocks apart in height, and then only when m_188503_(40) returns 0.
                    if (distSqr > 900.0D || Math.abs(this.m_20186_() - targetPlayer.m_20186_()) > 4.0D) {
                        if (this.f_19796_.m_188503_(40) == 0) this.teleportHaciaJugador(targetPlayer);
                    }
                }
            }

            // Each pass in state 0 calls m_21573_().m_26573_() and increments freezeTimer. When
            // the counter reaches 36 the state switches to 1.
            if (this.f_19804_.m_135370_(STATE) == 0) {
                this.m_21573_().m_26573_();
                this.freezeTimer++;
                if (this.freezeTimer > 35) { this.f_19804_.m_135381_(STATE, 1); this.freezeTimer = 0; }
            }

            // This countdown runs on every server pass, whether or not a player was found.
            if (this.despawnTimer > 0) this.despawnTimer--;
            else this.m_146870_();
        }
    }

    @Override
    public void m_5993_(Entity victim, int score, DamageSource source) {
        super.m_5993_(victim, score, source);
        // Any Player victim triggers m_146870_ right after the superclass handling.
        if (victim instanceof Player) this.m_146870_();
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 2.0F, this::predicate));
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // STATE 0 takes precedence, so the one-shot "Aparecer" plays even while moving. Otherwise
        // "run" loops when moving and "idle" loops when not.
        if (this.f_19804_.m_135370_(STATE) == 0) event.getController().setAnimation(new AnimationBuilder().addAnimation("Aparecer", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
        else if (event.isMoving()) event.getController().setAnimation(new AnimationBuilder().addAnimation("run", ILoopType.EDefaultLoopTypes.LOOP));
        else event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }
    @Override public AnimationFactory getFactory() { return this.factory; }
}
