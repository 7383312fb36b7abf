/*
 * Defines a larger SCP939 variant. fromEvolution creates it in place of an existing SCP939Entity,
 * copying position, rotation, kill count, pack id and health, then moves the pack entry in
 * SCP939PackTracker and adds the elder to the level. It also overrides movement: speeds per state,
 * ground navigation with two flags set, no wall climbing, and half the parent's break duration.
 */
package net.soldanor.csscp.Entity.Mobs;

import net.soldanor.csscp.Registry.CSEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class SCP939ElderEntity extends SCP939Entity {

    /**
     * Halves the parent's break time, for example 40 becomes 20.
     */
    private static final float ELDER_BREAK_SPEED_MULTIPLIER = 0.5F;

    public SCP939ElderEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier setAttributes() {
        return createBaseAttributes()
                .m_22268_(Attributes.f_22276_, 80.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22281_, 8.0D)
                .m_22268_(Attributes.f_22278_, 0.8D)
                .m_22268_(Attributes.f_22284_, 4.0D)
                .m_22265_();
    }

    public static void fromEvolution(SCP939Entity source, ServerLevel level) {
        SCP939ElderEntity elder = CSEntities.SCP_939_ELDER.get().m_20615_(level);
        // If m_20615_ returns null, the method returns before anything is copied or spawned.
        if (elder == null) return;

        elder.m_7678_(source.m_20185_(), source.m_20186_(), source.m_20189_(),
                source.m_146908_(), source.m_146909_());

        elder.killCount = source.killCount;
        elder.packId    = source.packId;
        // Health carries over but is capped at the elder's m_21233_, for example 100 becomes 80
        // when that is 80.
        elder.m_21153_(Math.min(source.m_21223_(), elder.m_21233_()));

        if (elder.packId != null) {
            // This moves the tracker entry from the source's UUID to the elder's; packId is
            // already copied above, so the tracker only changes the map.
            SCP939PackTracker.replaceInPack(source, elder);
        }

        level.m_7967_(elder);

    }

    @Override protected boolean isElderCloud()  { return true;  }

    @Override protected double speedForState(State s) {
        // The switch covers every State, so a state without a case here won't compile; SLEEPING
        // gives zero speed.
        return switch (s) {
            case SLEEPING       -> 0.00D;
            case WANDERING      -> 0.30D;
            case INVESTIGATING  -> 0.30D;
            case CHASING        -> 0.38D;
        };
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        GroundPathNavigation nav = new GroundPathNavigation(this, level);
        nav.m_26477_(true);
        nav.m_148214_(true);
        return nav;
    }

    /**
     * Climbing is turned off each time this hook runs, and m_6147_ returns false as well.
     */
    @Override protected void tickWallClimbing() { setClimbing(false); }

    @Override public boolean m_6147_() { return false; }

    @Override
    public float breakDuration(float destroyTime) {
        return super.breakDuration(destroyTime) * ELDER_BREAK_SPEED_MULTIPLIER;
    }
}
