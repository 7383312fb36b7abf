/*
 * Abstract base for powered blocks that spray a cone out of their facing side. On the server,
 * every powered tick emits particles. Every 10th tick it plays a sound, passes each qualifying
 * living entity inside the cone to the subclass, and runs the fast block hook. Every 40th tick it
 * runs the slower block effects. Entities are found by distance, angle and a line-of-sight clip
 * from a nozzle point. Block effects walk fixed rays from the block centre and report the first
 * non-air block each ray meets. The shared tick counter restarts whenever power drops.
 */
package net.soldanor.csscp.Block.BlockEntities;

import java.util.List;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Block.Functional.SpewBlock;
import net.soldanor.csscp.Item.armoritems.AbstractHazmatArmorItem;
import net.soldanor.csscp.Registry.CSSounds;
import net.soldanor.csscp.core.interfaces.ITemperatureReactive;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Abstract BlockEntity for cone-spray blocks.
 *
 */
public abstract class SpewBlockEntity extends BlockEntity {

    // 35 degree half-angle wide cone, 15 block range
    protected static final double CONE_RANGE           = 15.0;
    /**
     * Stored as a cosine so the angle test is a single dot-product comparison. A unit direction
     * with a dot product of at least cos 35° ≈ 0.819 with the facing vector lies inside the cone.
     */
    protected static final double CONE_HALF_ANGLE_COS  = Math.cos(Math.toRadians(35));
    /**
     * Rays per ring. With two rings plus the centre line, castRays walks 16 + 16 + 1 = 33 rays.
     */
    protected static final int    RAY_COUNT            = 16;

    /**
     * tan 30° ≈ 0.577 is the largest sideways offset added to the unit facing vector, so particle
     * directions stay within 30° of the axis. That is slightly narrower than the 35° entity cone.
     */
    private static final double CONE_SPREAD_TAN = Math.tan(Math.toRadians(30));

    /**
     * Because particles are sent with a count of 0, the dx/dy/dz arguments act as a direction and
     * this value scales them as the speed.
     */
    private static final double PARTICLE_SPEED  = 0.45;

    // Server-side tick counter for delayed block effects
    private int tickCount = 0;

    protected SpewBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, SpewBlockEntity be) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        // Resetting to 0 while unpowered means the first sound and entity pulse come on the 10th
        // tick after power returns, not at some leftover phase.
        if (!state.m_61143_(SpewBlock.POWERED)) {
            be.tickCount = 0;
            return;
        }

        be.tickCount++;

        be.spawnConeParticles(serverLevel, state);

        // At 20 ticks per second this fires twice a second. Entity effects run before the fast
        // block effects.
        if (be.tickCount % 10 == 0) {
            // Repeating sound every 0.5s
            serverLevel.m_5594_(null, pos, be.getActiveSound(), SoundSource.BLOCKS, 1.0F, 1.0F);

            List<LivingEntity> entities = be.getEntitiesInCone(serverLevel, state);
            for (LivingEntity entity : entities) {
                // An entity is skipped if either flag is set, and a player is skipped if either of
                // its two checks holds. All others reach onEntityInCone.
                if (entity.m_5833_() || entity.m_20147_()) continue;
                if (entity instanceof Player p && (p.m_7500_() || p.m_5833_())) continue;
                be.onEntityInCone(serverLevel, entity);
            }
            be.doFastBlockEffects(serverLevel, state);

        }

        // Tick 40 is also a multiple of 10, so on those ticks the 10-tick branch (including
        // doFastBlockEffects) runs first, then doBlockEffects.
        if (be.tickCount % 40 == 0) {
            be.doBlockEffects(serverLevel, state);
        }
    }

    // Hazmat protection helper

    protected static boolean isProtectedFor(LivingEntity entity, ProtectionType type) {
        return AbstractHazmatArmorItem.isFullyProtectedAgainst(entity, type);
    }

    // Cone geometry

    /**
     * Returns all living entities inside the cone range and angle, with line of sight.
     */
    protected List<LivingEntity> getEntitiesInCone(ServerLevel level, BlockState state) {
        Vec3 origin    = Vec3.m_82512_(f_58858_);
        Direction facing = state.m_61143_(SpewBlock.FACING);
        Vec3 facingVec = Vec3.m_82528_(facing.m_122436_()).m_82541_();
        Vec3 nozzle    = origin.m_82549_(facingVec.m_82490_(0.55));

        AABB searchBox = new AABB(f_58858_).m_82400_(CONE_RANGE);
        return level.m_6443_(LivingEntity.class, searchBox, entity -> {
            Vec3 toEntity = entity.m_20191_().m_82399_().m_82546_(origin);
            double dist = toEntity.m_82553_();
            // This drops the box corners beyond 15 blocks and anything within 0.5 of the centre.
            // Close entities would give an unstable direction vector.
            if (dist > CONE_RANGE || dist < 0.5) return false;
            // Example with the block facing east: an entity offset by (10, 5, 0) gives a dot
            // product of 10 / 11.18 ≈ 0.894 and passes. An offset of (5, 10, 0) gives ≈ 0.447 and
            // is rejected.
            if (toEntity.m_82541_().m_82526_(facingVec) < CONE_HALF_ANGLE_COS) return false;
            Vec3 entityCenter = entity.m_20191_().m_82399_();
            BlockHitResult hit = level.m_45547_(
                    new ClipContext(nozzle, entityCenter,
                            ClipContext.Block.COLLIDER,
                            ClipContext.Fluid.NONE, null));
            if (hit.m_6662_() == HitResult.Type.BLOCK) {
                double hitDist    = hit.m_82450_().m_82554_(nozzle);
                double entityDist = entityCenter.m_82554_(nozzle);
                // A block hit only blocks sight if it lies more than 0.1 before the entity centre.
                // This tolerates hits that land at or just around the entity itself.
                if (hitDist < entityDist - 0.1) return false;
            }
            return true;
        });
    }

    // Particles

    /**
     * Spawns cone-shaped particles along the spray direction.
     * Particle type is provided by the subclass.
     */
    protected void spawnConeParticles(ServerLevel level, BlockState state) {
        Direction facing   = state.m_61143_(SpewBlock.FACING);
        Vec3 facingVec     = Vec3.m_82528_(facing.m_122436_()).m_82541_();
        Vec3 nozzle        = Vec3.m_82512_(f_58858_).m_82549_(facingVec.m_82490_(0.55));
        // The helper vector is world up unless the facing is nearly vertical. In that case
        // crossing with up would give a zero vector, so the x axis is used instead. perp1 and
        // perp2 then form a unit basis at right angles to the facing.
        Vec3 arbitrary     = Math.abs(facingVec.f_82480_) < 0.9 ? new Vec3(0, 1, 0) : new Vec3(1, 0, 0);
        Vec3 perp1         = facingVec.m_82537_(arbitrary).m_82541_();
        Vec3 perp2         = facingVec.m_82537_(perp1).m_82541_();

        // Spawn particles at random spread angles within the cone
        for (int i = 0; i < 20; i++) {
            // A random angle around the axis and a random sideways offset from 0 to tan 30° are
            // drawn for each particle. Twenty particles are sent from the nozzle every powered
            // tick.
            double angle  = level.f_46441_.m_188500_() * Math.PI * 2;
            double spread = level.f_46441_.m_188500_() * CONE_SPREAD_TAN;

            Vec3 dir = facingVec
                    .m_82549_(perp1.m_82490_(spread * Math.cos(angle)))
                    .m_82549_(perp2.m_82490_(spread * Math.sin(angle)))
                    .m_82541_();

            level.m_8767_(
                    getParticleType(),
                    nozzle.f_82479_, nozzle.f_82480_, nozzle.f_82481_,
                    0,
                    dir.f_82479_, dir.f_82480_, dir.f_82481_,
                    PARTICLE_SPEED
            );
        }
    }

    // Shared tag-block effect helper

    /**
     * Ray-casts the cone and calls onSpewed on any temperature-reactive block matching the tag.
     */
    protected void applyTaggedBlockEffects(ServerLevel level, BlockState state, TagKey<Block> tag, ITemperatureReactive.SpewType spewType
    ) {
        castRays(level, state, (lvl, hitPos, hitState, prevAirPos) -> {
            if (hitState.m_204336_(tag)) {
                Block blockType = hitState.m_60734_();
                if (blockType instanceof ITemperatureReactive reactive) {
                    reactive.onSpewed(lvl, hitPos, hitState, spewType);
                }
            }
        });
    }

    /**
     * Casts the full two-layer ray pattern and calls the consumer for the first non-air block each ray hits.
     */
    protected void castRays(ServerLevel level, BlockState state, RayConsumer consumer) {
        Direction facing = state.m_61143_(SpewBlock.FACING);
        Vec3 facingVec   = Vec3.m_82528_(facing.m_122436_()).m_82541_();
        Vec3 origin      = Vec3.m_82512_(f_58858_);

        Vec3 arbitrary = Math.abs(facingVec.f_82480_) < 0.9 ? new Vec3(0, 1, 0) : new Vec3(1, 0, 0);
        Vec3 perp1     = facingVec.m_82537_(arbitrary).m_82541_();
        Vec3 perp2     = facingVec.m_82537_(perp1).m_82541_();

        double outerSpreadAngle = Math.toRadians(32);
        double innerSpreadAngle = Math.toRadians(16);

        // Layer 1: outer ring
        for (int i = 0; i < RAY_COUNT; i++) {
            double angle = (i / (double) RAY_COUNT) * Math.PI * 2;
            // The sideways offset is sin 32° ≈ 0.530 added to the unit facing vector before
            // normalising. The outer ring's real angle from the axis is therefore atan(0.530) ≈
            // 27.9°, and the inner ring's is atan(sin 16°) ≈ 15.4°.
            Vec3 rayDir = facingVec
                    .m_82549_(perp1.m_82490_(Math.sin(outerSpreadAngle) * Math.cos(angle)))
                    .m_82549_(perp2.m_82490_(Math.sin(outerSpreadAngle) * Math.sin(angle)))
                    .m_82541_();
            walkRay(level, origin, rayDir, consumer);
        }

        // Layer 2: inner ring
        for (int i = 0; i < RAY_COUNT; i++) {
            double angle = (i / (double) RAY_COUNT) * Math.PI * 2;
            Vec3 rayDir = facingVec
                    .m_82549_(perp1.m_82490_(Math.sin(innerSpreadAngle) * Math.cos(angle)))
                    .m_82549_(perp2.m_82490_(Math.sin(innerSpreadAngle) * Math.sin(angle)))
                    .m_82541_();
            walkRay(level, origin, rayDir, consumer);
        }

        // Layer 3: center line
        walkRay(level, origin, facingVec, consumer);
    }

    // Shared block effect helper

    protected void doFastBlockEffects(ServerLevel level, BlockState state){}

    /**
     * Samples the ray every 0.5 blocks from t = 1.0 to 15.0, which is 29 points. Starting at 1.0
     * skips the block's own cell, and consecutive samples in the same cell are skipped. The walk
     * ends at the first sampled block that is not air and hands it to the consumer. If a ray
     * crosses only air, the consumer is never called.
     */
    private void walkRay(ServerLevel level, Vec3 origin, Vec3 direction, RayConsumer consumer) {
        BlockPos prevPos = null;
        for (double t = 1.0; t <= CONE_RANGE; t += 0.5) {
            Vec3 point = origin.m_82549_(direction.m_82490_(t));
            BlockPos pos = BlockPos.m_274446_(point);
            if (pos.equals(prevPos)) continue;

            BlockState bs = level.m_8055_(pos);
            if (!bs.m_60795_() && !bs.m_60819_().m_76178_()) {
                consumer.accept(level, pos, bs, prevPos);
                break;
            }
            if (!bs.m_60795_()) {
                consumer.accept(level, pos, bs, prevPos);
                break;
            }
            // Only cells the ray has passed through are recorded. previousAirPos is therefore the
            // air cell just before the hit, or null when the very first sample is already solid.
            prevPos = pos;
        }
    }

    /**
     * Called every 10 powered ticks for each entity that is in the cone, in sight and not excluded
     * by the tick filters.
     */
    protected abstract void onEntityInCone(ServerLevel level, LivingEntity entity);

    /**
     * Called every 40 powered ticks.
     */
    protected abstract void doBlockEffects(ServerLevel level, BlockState state);

    /**
     * Queried once per particle, so 20 times per powered tick.
     */
    protected abstract ParticleOptions getParticleType();

    /**
     * Default sound replayed every 10 powered ticks. Subclasses may override it.
     */
    protected SoundEvent getActiveSound() {
        return CSSounds.SPEWER_IDLE.get();
    }

    /** Functional interface for ray-walk callbacks. */
    @FunctionalInterface
    protected interface RayConsumer {
        /**
         * previousAirPos may be null when the ray's first sampled cell is the hit.
         */
        void accept(ServerLevel level, BlockPos hitPos, BlockState hitState, BlockPos previousAirPos);
    }
}
