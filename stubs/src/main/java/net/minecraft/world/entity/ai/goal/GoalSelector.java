// Stand-in for Minecraft's GoalSelector: a mob's goals, run each tick.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    private final List<Runnable> goals = new ArrayList<>();

    public void m_25352_(int priority, Runnable goal) { goals.add(goal); }

    public void tick() { goals.forEach(Runnable::run); }
}
