package net.soldanor.csscp.Block.Scps;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Item.armoritems.AbstractHazmatArmorItem;
import net.soldanor.csscp.Registry.CSBlocks;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.core.interfaces.IInventoryHazard;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class SCP009Block extends Block implements IInventoryHazard {

    /** Spreading stops once this many SCP-009 blocks are found around the origin block. */
    private static final int MAX_NEIGHBORS = 100;

    /** Radius of the check cube (positions from -5 to +5 on each axis). */
    private static final int SCAN_RADIUS = 5;

    public SCP009Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Applies the SCP-009 infection status effect to the given entity.
     * Entities that are already infected, SCP entities, invulnerable entities and
     * spectators are skipped.
     */
    public static void applyInfection(LivingEntity entity) {
        if (entity.m_21023_(CSEffects.SCP_009.get())) return;
        if (entity instanceof ISCPEntity) return;
        if (entity.m_20147_() || entity.m_5833_()) return;
        // 20 * 30 = 600 ticks, 30 seconds at 20 ticks per second. Already infected entities return
        // above, so repeated contact never refreshes this timer.
        entity.m_7292_(new MobEffectInstance(CSEffects.SCP_009.get(), 20 * 30, 0, false, false, true));
    }

    /** Creative and spectator players, and entities with full contact protection, are exempt. */
    @Override
    public boolean isExemptFromInventoryHazard(LivingEntity entity) {
        if (entity instanceof Player player && (player.m_7500_() || player.m_5833_())) return true;
        return AbstractHazmatArmorItem.isFullyProtectedAgainst(
                entity, ProtectionType.CONTACT);
    }

    @Override
    public void applyInventoryInfection(LivingEntity entity) {
        applyInfection(entity);
    }

    // ── Contact via entity collision ──────────────────────────────────────────

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.m_7892_(state, level, pos, entity);
        if (level.m_5776_() || !(entity instanceof LivingEntity living)) return;

        if (AbstractHazmatArmorItem.isFullyProtectedAgainst(
                living, ProtectionType.CONTACT)) return;

        applyInfection(living);
    }

    // ── Stepped on ────────────────────────────────────────────────────────────

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        super.m_141947_(level, pos, state, entity);
        if (level.m_5776_() || !(entity instanceof LivingEntity living)) return;

        if (AbstractHazmatArmorItem.isFullyProtectedAgainst(
                living, ProtectionType.CONTACT)) return;

        applyInfection(living);
    }

    // ── Infection spread ──────────────────────────────────────────────────────

    @Override
    public boolean m_6724_(BlockState state) {
        // Opts the block into random ticks. Without this, the spreading in the random-tick method
        // below never runs.
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Check in all six direct face neighbours first
        for (Direction dir : Direction.values()) {
            tryConvert(level, pos, pos.m_121945_(dir));
        }

        // Perform 6 random attempts across an 11 x 3 x 11 box
        for (int i = 0; i < 6; i++) {
            // nextInt(11) - 5 gives -5..5 and dy gives -1..1, so every sampled candidate lies
            // inside the cube counted around pos.
            int dx = random.m_188503_(SCAN_RADIUS * 2 + 1) - SCAN_RADIUS;
            int dy = random.m_188503_(3) - 1;                  // -1, 0, or 1 for Y
            int dz = random.m_188503_(SCAN_RADIUS * 2 + 1) - SCAN_RADIUS;
            tryConvert(level, pos, pos.m_7918_(dx, dy, dz));
        }
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos,
                                 Block block, BlockPos fromPos, boolean isMoving) {
        super.m_6861_(state, level, pos, block, fromPos, isMoving);
        // Neighbour updates also reach the client; only a ServerLevel may convert blocks.
        if (!(level instanceof ServerLevel serverLevel)) return;

        // Try to convert the block that was just updated
        tryConvert(serverLevel, pos, fromPos);

        // Also try each of the six faces of this block
        for (Direction dir : Direction.values()) {
            tryConvert(serverLevel, pos, pos.m_121945_(dir));
        }
    }

    /**
     * Tries to convert the given {@code candidate} position to an SCP-009 block if:
     * <ul>
     *   <li>it is loaded and holds water, and</li>
     *   <li>there are fewer than {@value #MAX_NEIGHBORS} SCP-009 blocks within
     *       {@value #SCAN_RADIUS} blocks of {@code origin}.</li>
     * </ul>
     *
     * @param level     the server level
     * @param origin    the block around which existing SCP-009 blocks are counted
     * @param candidate the position to potentially convert
     */
    private void tryConvert(ServerLevel level, BlockPos origin, BlockPos candidate) {
        // Checked first so the spread never reads or writes into chunks that are not loaded.
        if (!level.m_46749_(candidate)) return;

        FluidState fluidState = level.m_6425_(candidate);
        // Any block whose fluid state is water passes, including a waterlogged one, and is then
        // replaced whole.
        if (!fluidState.m_192917_(Fluids.f_76193_)) return;

        // The costly count runs only after the cheap checks pass. It is centred on origin, not on
        // candidate.
        if (countNeighbors(level, origin) >= MAX_NEIGHBORS) return;

        // Flag 3 notifies neighbours and clients. Adjacent SCP-009 blocks receive that update and
        // try their own faces, so conversion chains through connected water until the cap is
        // reached.
        level.m_7731_(candidate, CSBlocks.SCP_009.get().m_49966_(), 3);
    }

    /**
     * Counts SCP-009 blocks within {@value #SCAN_RADIUS} blocks of {@code centre}
     * on each axis.
     * Stops counting early once {@value #MAX_NEIGHBORS} is reached to avoid
     * unnecessary work.
     */
    private int countNeighbors(LevelReader level, BlockPos centre) {
        int count = 0;
        BlockPos min = centre.m_7918_(-SCAN_RADIUS, -SCAN_RADIUS, -SCAN_RADIUS);
        BlockPos max = centre.m_7918_(SCAN_RADIUS, SCAN_RADIUS, SCAN_RADIUS);

        // 11 x 11 x 11 = 1331 positions, centre included. A random tick can run this up to 12
        // times, once per candidate that passes the water check.
        for (BlockPos p : BlockPos.m_121940_(min, max)) {
            if (level.m_8055_(p).m_60713_(CSBlocks.SCP_009.get())) {
                count++;
                if (count >= MAX_NEIGHBORS) return count;
            }
        }
        return count;
    }

    // ── Spawning prevention ───────────────────────────────────────────────────

    @Override
    public boolean isValidSpawn(BlockState state, BlockGetter level, BlockPos pos,
                                 SpawnPlacements.Type type, EntityType<?> entityType) {
        // No mob of any type may spawn on this block.
        return false;
    }
}
