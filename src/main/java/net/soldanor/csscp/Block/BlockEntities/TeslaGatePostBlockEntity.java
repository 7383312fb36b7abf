/*
 * Tracks which controller, if any, has claimed this gate post, keeps that link in the block
 * entity's tag, and lets the post report its own removal. A controller claims or releases the post
 * through setControllerPos, and isClaimed just tests the stored position for null. Removal code
 * then calls notifyControllerOfRemoval, which only reaches a TeslaGateControllerBlockEntity still
 * present at the stored position.
 */
package net.soldanor.csscp.Block.BlockEntities;

import net.soldanor.csscp.Registry.CSBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class TeslaGatePostBlockEntity extends BlockEntity {

    // 所屬控制器位置；未被認領時為 null
    private BlockPos controllerPos = null;

    public TeslaGatePostBlockEntity(BlockPos pos, BlockState state) {
        super(CSBlockEntities.TESLA_GATE_POST.get(), pos, state);
    }

    @Nullable
    public BlockPos getControllerPos() { return controllerPos; }
    public void setControllerPos(@Nullable BlockPos pos) {
        this.controllerPos = pos;
        m_6596_();
    }
    public boolean isClaimed() { return controllerPos != null; }

    /**
     * 當此柱方塊被移除時，通知其控制器。
     */
    public void notifyControllerOfRemoval(Level level) {
        if (controllerPos == null) return;
        // If the stored position no longer holds a controller block entity, for example because
        // the controller went first, the notification is silently dropped.
        if (level.m_7702_(controllerPos) instanceof TeslaGateControllerBlockEntity ctrl) {
            ctrl.onMemberRemoved(level);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (controllerPos != null) {
            // Nothing is written while unclaimed; the read override below maps a missing
            // ControllerPos key back to null.
            tag.m_128356_("ControllerPos", controllerPos.m_121878_());
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A tag without the key resets controllerPos to null, so an earlier claim does not survive
        // a reload of an unclaimed tag.
        controllerPos = tag.m_128441_("ControllerPos")
                ? BlockPos.m_122022_(tag.m_128454_("ControllerPos"))
                : null;
    }
}
