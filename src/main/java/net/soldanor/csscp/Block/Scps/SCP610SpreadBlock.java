package net.soldanor.csscp.Block.Scps;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.soldanor.csfoundation.API.Blocks.SplatterBlock;
import net.soldanor.csfoundation.API.Interfaces.IHazmatProtectable;
import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Entity.Mobs.scp610.SCP610SmallEntity;
import net.soldanor.csscp.Registry.CSBlocks;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.Registry.CSEntities;
import net.soldanor.csscp.Registry.CSTags;
import net.soldanor.csscp.core.interfaces.IInventoryHazard;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * SCP-610 biomass block. Infects living entities that touch it, and on random ticks
 * occasionally consumes nearby biomass to spawn a small SCP-610 entity.
 */
public class SCP610SpreadBlock extends SplatterBlock implements IInventoryHazard {
    /** Biomass blocks consumed to spawn one small entity. */
    private static final int BLOCKS_PER_SPAWN = 5;

    /** Half-size of the cube scanned for nearby biomass. */
    private static final int SCAN_RADIUS = 4;

    /** Chance per random tick to attempt a conversion into an entity. */
    private static final float CONVERSION_CHANCE = 0.04F;

    public SCP610SpreadBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    /**
     * Apply SCP-610 infection unless the target is an SCP entity, already infected,
     * a creative or spectator player, or wearing hazmat contact protection.
     */
    public static void applyInfection(LivingEntity target) {
        // Checks run in this order and each one returns early. An entity that already has the
        // effect keeps it unchanged, so repeated contact never restarts its duration.
        if (target instanceof ISCPEntity) return;
        if (target.m_21023_(CSEffects.SCP_610.get())) return;
        if (target instanceof Player p && (p.m_7500_() || p.m_5833_())) return;
        if (isHazmatProtected(target)) return;
        // The duration is 3600 ticks, which is three minutes at 20 ticks per second, at amplifier
        // 0.
        target.m_7292_(new MobEffectInstance(
                CSEffects.SCP_610.get(),
                3600, 0, false, false, true));
    }

    /** True if any armor slot holds an item marked as hazmat contact protection. */
    private static boolean isHazmatProtected(LivingEntity target) {
        // One qualifying armor piece is enough. Any slots after it are not examined.
        for (ItemStack armor : target.m_6168_()) {
            if (armor.m_41720_() instanceof IHazmatProtectable protectable
                    && protectable.prevents(ProtectionType.CONTACT)) {
                return true;
            }
        }
        return false;
    }

    /** Map a face direction to the corresponding block-state property. */
    private static BooleanProperty faceProperty(Direction dir) {
        // The cases cover all six Direction constants, so no default is needed. Each one maps to
        // the face property of the same name.
        return switch (dir) {
            case UP -> UP;
            case DOWN -> DOWN;
            case NORTH -> NORTH;
            case SOUTH -> SOUTH;
            case EAST -> EAST;
            case WEST -> WEST;
        };
    }

    /**
     * Returns the biomass state to place at the given position, or null if the
     * position is not eligible (not air or replaceable, tagged non-replaceable, or
     * without a sturdy supporting face). Only the first supporting face is set
     * (order: DOWN, UP, N, S, W, E).
     */
    @Nullable
    private static BlockState biomassStateFor(ServerLevel level, BlockPos pos) {
        BlockState here = level.m_8055_(pos);
        // Only air or replaceable positions qualify. The tag check below can still exclude them.
        if (!here.m_60795_() && !here.m_247087_()) return null;
        if (here.m_204336_(CSTags.Blocks.NON_REPLACEABLE)) return null;

        // Direction.values() order decides which face wins when several neighbours are sturdy. At
        // most one face property is ever set to true.
        for (Direction dir : Direction.values()) {
            BlockPos neighbor = pos.m_121945_(dir.m_122424_());
            BlockState neighborState = level.m_8055_(neighbor);
            if (neighborState.m_60783_(level, neighbor, dir)) {
                return CSBlocks.SCP_610_SPREAD.get().m_49966_()
                        .m_61124_(faceProperty(dir), true);
            }
        }
        return null;
    }

    /**
     * Scatter up to {@code count} biomass blocks at random eligible positions inside
     * the 7x5x7 window centered on {@code base}.
     */
    public static void spawnBiomass(ServerLevel level, BlockPos base, int count) {
        // The window spans x and z from -3 to 3 and y from -2 to 2, which is 7 * 5 * 7 = 245
        // positions scanned.
        List<BlockPos> candidates = new ArrayList<>();
        for (BlockPos pos : BlockPos.m_121940_(
                base.m_7918_(-3, -2, -3),
                base.m_7918_(3, 2, 3))) {
            if (biomassStateFor(level, pos) != null) {
                candidates.add(pos.m_7949_());
            }
        }
        // Fisher-Yates shuffle so spread isn't directional.
        for (int i = candidates.size() - 1; i > 0; i--) {
            int j = level.m_213780_().m_188503_(i + 1);
            BlockPos tmp = candidates.get(i);
            candidates.set(i, candidates.get(j));
            candidates.set(j, tmp);
        }
        int placed = 0;
        for (BlockPos pos : candidates) {
            // If count is zero or negative, nothing is placed. If there are fewer eligible
            // candidates than count, fewer blocks are placed.
            if (placed >= count) break;
            // Eligibility is checked again at placement time because earlier placements may have
            // changed the level since the scan. A position that no longer qualifies is skipped and
            // does not count toward count.
            BlockState toPlace = biomassStateFor(level, pos);
            if (toPlace == null) continue;
            level.m_7731_(pos, toPlace, 3);
            placed++;
        }
    }

    /**
     * Scan a 9x9x9 window centered on {@code base} and return every biomass block
     * currently present. Empty when nothing is present.
     */
    private static List<BlockPos> findNearbyBiomass(ServerLevel level, BlockPos base) {
        // With SCAN_RADIUS 4 this covers 9 * 9 * 9 = 729 positions. The centre is included, so the
        // ticking block counts itself.
        List<BlockPos> found = new ArrayList<>();
        for (BlockPos pos : BlockPos.m_121940_(
                base.m_7918_(-SCAN_RADIUS, -SCAN_RADIUS, -SCAN_RADIUS),
                base.m_7918_(SCAN_RADIUS, SCAN_RADIUS, SCAN_RADIUS))) {
            BlockState s = level.m_8055_(pos);
            if (s.m_60713_(CSBlocks.SCP_610_SPREAD.get())) {
                found.add(pos.m_7949_());
            }
        }
        return found;
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return true;
    }

    /**
     * Occasionally consume {@link #BLOCKS_PER_SPAWN} nearby biomass blocks and spawn a
     * small SCP-610 entity at their average position.
     */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Conversion proceeds only when the draw is below 0.04. For a uniform draw that is about
        // one random tick in 25.
        if (random.m_188501_() >= CONVERSION_CHANCE) return;
        List<BlockPos> nearby = findNearbyBiomass(level, pos);
        // This guarantees exactly five entries below, so the divisions further down never divide
        // by zero.
        if (nearby.size() < BLOCKS_PER_SPAWN) return;
        // These are the first five blocks in scan order, not the five nearest. The ticking block
        // itself may or may not be among them.
        List<BlockPos> toConsume = nearby.subList(0, BLOCKS_PER_SPAWN);
        // This averages block centres in x and z but block bottoms in y. For example, blocks at x
        // = 0 to 4 give (0.5 + 1.5 + 2.5 + 3.5 + 4.5) / 5 = 2.5.
        double homeX = 0, homeY = 0, homeZ = 0;
        for (BlockPos p : toConsume) {
            homeX += p.m_123341_() + 0.5;
            homeY += p.m_123342_();
            homeZ += p.m_123343_() + 0.5;
            // All five blocks are cleared before the entity is created. If creation returns null,
            // the blocks stay removed and nothing spawns.
            level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
        }
        homeX /= toConsume.size();
        homeY /= toConsume.size();
        homeZ /= toConsume.size();

        SCP610SmallEntity entity = CSEntities.SCP_610_SMALL.get().m_20615_(level);
        if (entity == null) return;
        entity.m_6027_(homeX, homeY, homeZ);
        // The entity is marked before it is added to the level.
        entity.markFromConversion();
        level.m_7967_(entity);
    }

    /**
     * This hook and the next one both infect only living entities, and only when m_5776_ is false.
     * Other entities get only the super behaviour.
     */
    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.m_7892_(state, level, pos, entity);
        if (!level.m_5776_() && entity instanceof LivingEntity living) {
            applyInfection(living);
        }
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        super.m_141947_(level, pos, state, entity);
        if (!level.m_5776_() && entity instanceof LivingEntity living) {
            applyInfection(living);
        }
    }

    /**
     * The same values are returned for every state and face.
     */
    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return 60;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return 20;
    }

    // ---- IInventoryHazard implementation ----

    @Override
    public boolean isExemptFromInventoryHazard(LivingEntity living) {
        // This matches the creative or spectator check inside applyInfection.
        return living instanceof Player p && (p.m_7500_() || p.m_5833_());
    }

    @Override
    public void applyInventoryInfection(LivingEntity living) {
        // Inventory exposure goes through the same skip rules as contact: SCP entities, already
        // infected entities, exempt players and hazmat armor.
        applyInfection(living);
    }
}
