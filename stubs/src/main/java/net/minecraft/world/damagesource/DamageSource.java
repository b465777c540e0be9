// Stand-in for Minecraft's DamageSource: who dealt the damage.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    public final Entity entity;

    private DamageSource(Entity entity) { this.entity = entity; }

    public static DamageSource m_19370_(LivingEntity mob) { return new DamageSource(mob); }
}
