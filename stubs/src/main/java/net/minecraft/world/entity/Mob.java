// Stand-in for Minecraft's Mob: goals, target, look control, and leaving when far from every player.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final LookControl lookControl = new LookControl(this);
    private final PathNavigation navigation = new PathNavigation();
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    protected void m_8099_() {}

    public LookControl m_21563_() { return lookControl; }

    public PathNavigation m_21573_() { return navigation; }

    public void m_6710_(LivingEntity target) { this.target = target; }

    public LivingEntity m_5448_() { return target; }

    public boolean m_6785_(double distanceToClosestPlayer) { return true; }

    @Override
    public void m_8107_() {
        if (!f_19853_.f_46443_) {
            f_21345_.tick();
            Player nearest = f_19853_.m_45930_(this, -1);
            // Only the 128-block rule applies in this stub, whereas Minecraft also despawns some
            // mobs at random beyond 32 blocks and never despawns persistent ones.
            if (nearest != null && m_20280_(nearest) > 128 * 128 && m_6785_(m_20280_(nearest))) m_146870_();
        }
        super.m_8107_();
    }
}
