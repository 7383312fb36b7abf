// Stand-in for Minecraft's GoalSelector: starts, ticks and stops goals by priority and control flags.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Has no disabled control flags and no goal removal; Minecraft's selector can disable a flag,
 * which stops the goals using it, and can remove goals.
 */
public class GoalSelector {
    private static final WrappedGoal NO_GOAL = new WrappedGoal(Integer.MAX_VALUE, new Goal() {
        @Override
        public boolean m_8036_() { return false; }
    }) {
        @Override
        public boolean m_7620_() { return false; }
    };

    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

    public void m_25373_() {
        for (WrappedGoal goal : new ArrayList<>(availableGoals)) {
            if (goal.m_7620_() && !goal.m_8045_()) goal.m_8041_();
        }
        lockedFlags.entrySet().removeIf(e -> !e.getValue().m_7620_());
        for (WrappedGoal goal : new ArrayList<>(availableGoals)) {
            if (goal.m_7620_()) continue;
            boolean free = true;
            for (Goal.Flag flag : goal.m_7684_()) {
                if (!lockedFlags.getOrDefault(flag, NO_GOAL).m_26002_(goal)) {
                    free = false;
                    break;
                }
            }
            if (!free || !goal.m_8036_()) continue;
            for (Goal.Flag flag : goal.m_7684_()) {
                WrappedGoal previous = lockedFlags.get(flag);
                if (previous != null) previous.m_8041_();
                lockedFlags.put(flag, goal);
            }
            goal.m_8056_();
        }
        m_186081_(true);
    }

    public void m_186081_(boolean tickAll) {
        for (WrappedGoal goal : new ArrayList<>(availableGoals)) {
            if (goal.m_7620_() && (tickAll || goal.m_183429_())) goal.m_8037_();
        }
    }
}
