package net.soldanor.csscp.Block.Dimension;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.soldanor.csscp.DataGen.CSWorldgenProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Base class for pocket dimension trigger blocks. Handles the common pattern:
 *   - Non-solid block (no collision, full outline shape)
 *   - Monitors entity collision via entityInside()
 *   - Only fires for server players inside the pocket dimension
 *   - Has a per-player cooldown to prevent rapid-fire triggers
 *   - Purges stale cooldown entries whenever a trigger fires
 */
public abstract class BasePocketTriggerBlock extends Block {

    /** Cooldown in server ticks to prevent the trigger from firing repeatedly. */
    private static final int TRIGGER_COOLDOWN_TICKS = 40; // 2 seconds

    /** Cooldown entries older than this are purged (1 minute in ticks). */
    private static final long STALE_ENTRY_AGE = 1200L;

    /** Tracks the last trigger time per player (by UUID). */
    private static final Map<UUID, Long> cooldowns = new HashMap<>();

    protected BasePocketTriggerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (level.m_5776_()) return;

        if (entity instanceof ServerPlayer player) {
            // Checked before the cooldown, so contact in any other dimension never uses up a
            // player's cooldown.
            if (!level.m_46472_().equals(CSWorldgenProvider.POCKET_DIMENSION_LEVEL)) {
                return;
            }

            // Server tick count, not a per-level time. The map is static, so one cooldown covers
            // every trigger block and subclass: stepping on an exit and then a hub return within
            // 40 ticks ignores the second.
            long currentTick = ((ServerLevel) level).m_7654_().m_129921_();
            UUID uuid = player.m_20148_();
            // The default of -41 lets the first contact fire even at tick 0, since 0 - (-41) = 41,
            // which is not below 40.
            long lastTrigger = cooldowns.getOrDefault(uuid, -TRIGGER_COOLDOWN_TICKS - 1L);
            if (currentTick - lastTrigger < TRIGGER_COOLDOWN_TICKS) {
                return;
            }
            // Stored before the purge, so the new entry has age 0 and survives it.
            cooldowns.put(uuid, currentTick);

            // Purge stale cooldown entries to prevent unbounded growth
            cooldowns.entrySet().removeIf(e -> currentTick - e.getValue() > STALE_ENTRY_AGE);

            // The purge runs only when a trigger fires. 1200 ticks is far above the 40-tick
            // cooldown, so purging never shortens an active cooldown.
            onPlayerTrigger(player, (ServerLevel) level, pos);
        }
    }

    /**
     * Called when a player steps on the trigger. Subclasses implement teleportation logic.
     *
     * @param player  the player who triggered the block
     * @param level   the server level the player is in
     * @param pos     the block position that was triggered
     */
    protected abstract void onPlayerTrigger(ServerPlayer player, ServerLevel level, BlockPos pos);
}
