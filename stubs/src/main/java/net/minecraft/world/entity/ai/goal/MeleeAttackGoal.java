// Stand-in for Minecraft's MeleeAttackGoal: hits the target in reach every 20 ticks; it does not walk.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MeleeAttackGoal implements Runnable {
    private final Mob mob;
    private int cooldown;

    public MeleeAttackGoal(Mob mob, double speed, boolean followingTargetEvenIfNotSeen) { this.mob = mob; }

    @Override
    public void run() {
        LivingEntity target = mob.m_5448_();
        if (cooldown > 0) cooldown--;
        if (target == null || !target.m_6084_() || cooldown > 0) return;
        double reach = mob.getBbWidth() * 2;
        if (mob.m_20280_(target) <= reach * reach + target.getBbWidth()) {
            // Damage goes straight through hurt, while Minecraft's goal swings the arm and calls
            // doHurtTarget, which also adds knockback.
            target.m_6469_(DamageSource.m_19370_(mob), (float) mob.getAttribute(Attributes.f_22281_));
            cooldown = 20;
        }
    }
}
