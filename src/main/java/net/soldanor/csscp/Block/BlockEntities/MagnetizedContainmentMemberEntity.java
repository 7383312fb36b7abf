package net.soldanor.csscp.Block.BlockEntities;

import net.soldanor.csscp.Registry.CSBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Block entity for individual Magnetized Containment structure blocks.
 *
 * Each member stores a back-reference to its controller so that if it is
 * destroyed the controller can be notified and will begin its reform countdown.
 */
public class MagnetizedContainmentMemberEntity extends BlockEntity {

    /** Position of the controller that this member belongs to, or null if unclaimed. */
    @Nullable
    private BlockPos controllerPos = null;

    /**
     * One class serves both wall and door members; the type passed in decides which registration
     * the entity belongs to.
     */
    public MagnetizedContainmentMemberEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /** Convenience factory — wall blocks. */
    public static MagnetizedContainmentMemberEntity forWall(BlockPos pos, BlockState state) {
        return new MagnetizedContainmentMemberEntity(
                CSBlockEntities.MAGNETIZED_CONTAINMENT_MEMBER.get(), pos, state);
    }

    /** Convenience factory — door blocks. */
    public static MagnetizedContainmentMemberEntity forDoor(BlockPos pos, BlockState state) {
        return new MagnetizedContainmentMemberEntity(
                CSBlockEntities.MAGNETIZED_CONTAINMENT_DOOR_MEMBER.get(), pos, state);
    }

    // -----------------------------------------------------------------------
    //  Controller accessors
    // -----------------------------------------------------------------------

    @Nullable
    public BlockPos getControllerPos() { return controllerPos; }

    public void setControllerPos(@Nullable BlockPos pos) {
        this.controllerPos = pos;
        m_6596_();
    }

    /**
     * tryForm skips claimed members, so a block held by one controller is not taken by another.
     */
    public boolean isClaimed() { return controllerPos != null; }

    /**
     * Notifies the referenced controller (if any) that this member has been removed.
     *
     * @param level the current level
     */
    public void notifyControllerOfRemoval(Level level) {
        // If no controller entity is found at the stored position, nothing happens and the
        // position is kept.
        if (controllerPos == null) return;
        if (level.m_7702_(controllerPos) instanceof MagnetizedContainmentControllerBlockEntity ctrl) {
            ctrl.onMemberRemoved(level);
        }
    }

    // -----------------------------------------------------------------------
    //  NBT persistence
    // -----------------------------------------------------------------------

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The key is written only when claimed. Loading a tag without it yields null, so an
        // unclaimed member stays unclaimed.
        if (controllerPos != null) {
            tag.m_128356_("ControllerPos", controllerPos.m_121878_());
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        controllerPos = tag.m_128441_("ControllerPos")
                ? BlockPos.m_122022_(tag.m_128454_("ControllerPos"))
                : null;
    }
}
