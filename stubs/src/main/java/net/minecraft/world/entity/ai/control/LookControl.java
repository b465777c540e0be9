// Stand-in for Minecraft's LookControl: turns a mob towards what it looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }

    public void m_24960_(Entity target, float maxYawChange, float maxPitchChange) {
        mob.setYRot((float) Math.toDegrees(Math.atan2(target.m_20189_() - mob.m_20189_(), target.m_20185_() - mob.m_20185_())) - 90);
    }
}
