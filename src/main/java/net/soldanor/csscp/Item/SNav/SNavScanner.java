package net.soldanor.csscp.Item.SNav;

import java.util.HashMap;

import net.soldanor.csfoundation.API.Blocks.CenteredDoorBlock;
import net.soldanor.csscp.Block.Decorations.MultiblockDoorInvisibleBlock;
import net.soldanor.csscp.Registry.CSTags;
import net.soldanor.csscp.core.interfaces.IMultiblockDoor;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Reads the map cells around a point for the S-NAV items and the S-NAV overlay.
 *
 * Every column within the radius (a circle around x/z) becomes one cell at the given y, keyed by
 * SNavMapStorage.encodePos. A cell is classified from the block at y and the one above it, where
 * a player's feet and head would be:
 *   - DOOR when either is a door (vanilla, centered or multiblock, placeholders included),
 *   - WALL when either is tagged csscp:snav_wall,
 *   - FLOOR otherwise,
 *   - UNKNOWN when the column's chunk is not loaded, so the callers never overwrite a stored
 *     cell with it.
 *
 * It only reads the level, so it runs the same on the server and on the client.
 */
public class SNavScanner {

    public static HashMap<Long, SNavCellType> scanRadius(Level level, int x, int z, int y, int radius) {
        HashMap<Long, SNavCellType> cells = new HashMap<>();
        int radiusSq = radius * radius;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if (dx * dx + dz * dz > radiusSq) continue;
                BlockPos feet = new BlockPos(x + dx, y, z + dz);
                long key = SNavMapStorage.encodePos(x + dx, y, z + dz);
                if (!level.m_46749_(feet)) {
                    cells.put(key, SNavCellType.UNKNOWN);
                    continue;
                }
                cells.put(key, classify(level.m_8055_(feet), level.m_8055_(feet.m_7494_())));
            }
        }
        return cells;
    }

    private static SNavCellType classify(BlockState feet, BlockState head) {
        if (isDoor(feet) || isDoor(head)) return SNavCellType.DOOR;
        if (feet.m_204336_(CSTags.Blocks.SNAV_WALL) || head.m_204336_(CSTags.Blocks.SNAV_WALL)) return SNavCellType.WALL;
        return SNavCellType.FLOOR;
    }

    private static boolean isDoor(BlockState state) {
        Block block = state.m_60734_();
        return block instanceof DoorBlock
                || block instanceof CenteredDoorBlock
                || block instanceof IMultiblockDoor
                || block instanceof MultiblockDoorInvisibleBlock;
    }
}
