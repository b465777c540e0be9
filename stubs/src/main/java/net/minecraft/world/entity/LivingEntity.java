// Stand-in for Minecraft's LivingEntity: attributes, health, effects, hurting and dying.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    public final Map<String, MobEffectInstance> effects = new TreeMap<>();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type.attributes == null) throw new IllegalStateException("No attributes for " + type);
        attributes = type.attributes;
        health = (float) getAttribute(Attributes.f_22276_);
    }

    public double getAttribute(String attribute) { return attributes.getOrDefault(attribute, 0.0); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = health; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        // There is no hurt cooldown or armor here, and a dead non-player is removed at once,
        // unlike Minecraft, which keeps it for a 20-tick death animation.
        health = Math.max(0, health - amount);
        if (health == 0) {
            if (source.entity != null) source.entity.m_5993_(this, 0, source);
            if (!(this instanceof Player)) m_146870_();
        }
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_8107_();
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }

    public void m_8107_() { move(); }

    @Override
    protected void m_7380_(CompoundTag tag) { tag.put("Health", health); }

    @Override
    protected void m_7378_(CompoundTag tag) { health = (Float) tag.get("Health"); }
}
