// Stand-in for Minecraft's OpenDoorGoal: opens a door the mob's path runs through, and may close it behind.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

public class OpenDoorGoal extends Goal {
    private final Mob mob;
    private final boolean closeDoor;
    private BlockPos doorPos = BlockPos.f_121853_;
    private int forgetTime;

    public OpenDoorGoal(Mob mob, boolean closeDoor) {
        this.mob = mob;
        this.closeDoor = closeDoor;
    }

    @Override
    public boolean m_8036_() {
        Path path = mob.m_21573_().m_26570_();
        // Minecraft's goal also requires ground navigation that can open doors.
        if (path == null || path.m_77392_() || !mob.f_19862_) return false;
        for (int i = 0; i < Math.min(path.m_77399_() + 2, path.m_77398_()); ++i) {
            Node node = path.m_77375_(i);
            BlockPos pos = new BlockPos(node.f_77271_, node.f_77272_ + 1, node.f_77273_);
            if (mob.m_20275_(pos.m_123341_(), mob.m_20186_(), pos.m_123343_()) <= 2.25D && isDoor(pos)) {
                doorPos = pos;
                return true;
            }
        }
        return false;
    }

    private boolean isDoor(BlockPos pos) {
        BlockState state = mob.m_9236_().m_8055_(pos);
        // Any DoorBlock counts, iron ones too; Minecraft's goal takes only wooden doors.
        return state.m_60734_() instanceof DoorBlock;
    }

    @Override
    public boolean m_8045_() { return closeDoor && forgetTime > 0; }

    @Override
    public void m_8056_() {
        forgetTime = 20;
        setOpen(true);
    }

    @Override
    public void m_8041_() {
        if (closeDoor) setOpen(false);
    }

    @Override
    public void m_8037_() { --forgetTime; }

    private void setOpen(boolean open) {
        BlockState state = mob.m_9236_().m_8055_(doorPos);
        // Sets the block only; Minecraft also plays the door sound.
        if (state.m_60734_() instanceof DoorBlock && state.m_61143_(BlockStateProperties.f_61446_) != open)
            mob.m_9236_().m_7731_(doorPos, state.m_61124_(BlockStateProperties.f_61446_, open), 10);
    }
}
