package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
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

/**
 * A growth that sticks to a neighbouring solid face and falls once that support is gone. Its
 * hitbox depends on the face it is stuck to.
 */
public class TumorEntity extends Monster implements IAnimatable {

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    // Variable sincronizada para que el servidor avise al cliente en qué cara está pegado
    private static final EntityDataAccessor<Integer> ATTACHED_FACE =
            SynchedEntityData.m_135353_(TumorEntity.class, EntityDataSerializers.f_135028_);

    public TumorEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_20242_(true); // Importante: Por defecto, no intenta caerse al suelo
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACHED_FACE, Direction.DOWN.ordinal());
    }

    public Direction getAttachedFace() {
        return Direction.values()[this.f_19804_.m_135370_(ATTACHED_FACE)];
    }

    // Solo maneja vida y resistencia al empuje.
    public static AttributeSupplier.Builder setAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 15.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    // Mecánica de daño: Si un jugador lo toca, recibe daño y un efecto negativo.
    public void m_6123_(Player player) {
        if (!this.f_19853_.f_46443_ && player.m_6084_()) {
            // No cooldown is shown, so every call with a valid player reapplies the 200-duration
            // effect and deals 1.0 damage.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0));
            player.m_6469_(DamageSource.m_19370_(this), 1.0F);
        }
    }

    // LA CLAVE: La hitbox cambia según la cara a la que está pegado.
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        Direction face = getAttachedFace();
        // DOWN gives a flat box 0.8 wide and 0.3 tall. Every other face gives 0.6 by 0.6. Each
        // face change must be followed by m_6210_ to take effect.
        if (face == Direction.DOWN) {
            return EntityDimensions.m_20398_(0.8F, 0.3F); // Plano horizontal en el suelo
        } else {
            return EntityDimensions.m_20398_(0.6F, 0.6F); // Cubo compacto en la pared
        }
    }

    // Al aparecer, se pega a la primera cara sólida adyacente (salvo la de arriba).
    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        if (!this.f_19853_.f_46443_) {
            // Follows the order of Direction.values() and skips UP, so the first solid neighbour
            // wins. With none, the default DOWN stays.
            for (Direction dir : Direction.values()) {
                if (dir == Direction.UP) continue;
                BlockPos target = this.m_20183_().m_121945_(dir);
                if (this.f_19853_.m_8055_(target).m_60804_(this.f_19853_, target)) {
                    this.f_19804_.m_135381_(ATTACHED_FACE, dir.ordinal());
                    this.m_6210_(); // Actualiza tamaño
                    break;
                }
            }
        }
    }

    // Vigila el bloque de soporte; si desaparece, cae.
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.f_19853_.f_46443_) {
            Direction dir = getAttachedFace();
            BlockPos supportPos = this.m_20183_().m_121945_(dir);

            // Si el bloque al que estaba pegado fue destruido...
            if (!this.f_19853_.m_8055_(supportPos).m_60804_(this.f_19853_, supportPos)) {
                this.m_20242_(false); // Ahora la gravedad SÍ le afecta
                this.m_20334_(0, -0.2D, 0); // Lo hacemos caer inmediatamente
            } else if (this.m_20068_()) {
                this.m_20256_(Vec3.f_82478_); // Mientras no tenga gravedad, congelamos su movimiento
            }
        }
    }

    // Solo aparece por debajo de Y=60 y junto a un bloque sólido (salvo arriba)
    public static boolean checkSpawnRules(EntityType<TumorEntity> entityType, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Y 60 itself is allowed. The neighbour rule matches onAddedToWorld, so a spawned tumor
        // always finds a face to attach to.
        if (pos.m_123342_() > 60) return false;
        for (Direction dir : Direction.values()) {
            if (dir == Direction.UP) continue;
            if (level.m_8055_(pos.m_121945_(dir)).m_60804_(level, pos.m_121945_(dir))) return true;
        }
        return false;
    }

    // No puede ser empujado
    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The key "AttachedFace" must match the one read in m_7378_.
        tag.m_128405_("AttachedFace", this.f_19804_.m_135370_(ATTACHED_FACE));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(ATTACHED_FACE, tag.m_128451_("AttachedFace"));
        // Refreshes the hitbox so it matches the loaded face.
        this.m_6210_();
    }

    // --- CÓDIGO GECKOLIB (SIN ATAQUES) ---
    @Override
    public void registerControllers(AnimationData data) {
        // Zero transition time; "idle" loops whatever the face or motion.
        data.addAnimationController(new AnimationController(this, "controller", 0, event -> {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }));
    }

    @Override public AnimationFactory getFactory() { return this.factory; }
}
