package net.soldanor.csscp.Entity.Doors;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

/**
 * Lets entities open vanilla {@link DoorBlock}s directly; other doors
 * fall back to nearby buttons.
 */
public class ZombieDoorEvaluator implements ISCPDoorEvaluator {

    /**
     * The private constructor makes this the only instance.
     */
    public static final ZombieDoorEvaluator INSTANCE = new ZombieDoorEvaluator();

    private ZombieDoorEvaluator() {}

    /**
     * canOpen is true for any vanilla door, even one already open. tryOpen returns false in that
     * case.
     */
    @Override
    public boolean canOpen(BlockState doorState, BlockPos doorPos, Level level) {
        // Vanilla doors are directly openable
        if (doorState.m_60734_() instanceof DoorBlock) return true;
        // Other doors fall back to nearby button check
        return ButtonDoorEvaluator.INSTANCE.canOpen(doorState, doorPos, level);
    }

    @Override
    public boolean tryOpen(BlockState doorState, BlockPos doorPos, Level level, PathfinderMob mob) {
        if (doorState.m_60734_() instanceof DoorBlock) {
            return openVanillaDoor(doorState, doorPos, level);
        }
        // Other doors: try nearby buttons
        return ButtonDoorEvaluator.INSTANCE.tryOpen(doorState, doorPos, level, mob);
    }

    /**
     * Opens a closed vanilla {@link DoorBlock} through its lower half.
     */
    private boolean openVanillaDoor(BlockState doorState, BlockPos doorPos, Level level) {
        BlockPos lowerPos = doorPos;
        BlockState lowerState = doorState;
        // An upper half is redirected to the block below, so either half may be passed in. A state
        // without the half property is used as given.
        if (lowerState.m_61138_(BlockStateProperties.f_61401_)
                && lowerState.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.UPPER) {
            lowerPos = doorPos.m_7495_();
            lowerState = level.m_8055_(lowerPos);
        }
        // Returns false if the block below the upper half is not a vanilla door, and also if the
        // door is already open.
        if (lowerState.m_60734_() instanceof DoorBlock lowerDoor) {
            if (SCPDoorHelper.isDoorOpen(lowerState)) return false;
            lowerDoor.m_153165_(null, level, lowerState, lowerPos, true);
            return true;
        }
        return false;
    }
}
