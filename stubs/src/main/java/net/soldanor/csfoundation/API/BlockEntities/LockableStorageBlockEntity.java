// Replacement of csfoundation's LockableStorageBlockEntity, written from its callers: storage that can be locked with a key code
// and shows itself open (its block's "open" property) while someone looks in.
package net.soldanor.csfoundation.API.BlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.soldanor.csfoundation.API.Interfaces.ILockable;

public abstract class LockableStorageBlockEntity extends StorageBlockEntity implements ILockable {

    private String lockCode;

    protected LockableStorageBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size) {
        super(type, pos, state, size);
    }

    @Override
    public String getLockCode() {
        return lockCode;
    }

    @Override
    public void setLockCode(String code) {
        this.lockCode = code != null && !code.isEmpty() ? code : null;
        m_6596_();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        lockCode = tag.m_128441_("LockCode") ? tag.m_128461_("LockCode") : null;
        if (lockCode != null && lockCode.isEmpty()) lockCode = null;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (lockCode != null) tag.m_128359_("LockCode", lockCode);
    }

    @Override
    protected void onOpenChanged(boolean open) {
        if (f_58857_ == null) return;
        BlockState state = f_58857_.m_8055_(f_58858_);
        if (state.m_61138_(BlockStateProperties.f_61446_) && state.m_61143_(BlockStateProperties.f_61446_) != open) {
            f_58857_.m_7731_(f_58858_, state.m_61124_(BlockStateProperties.f_61446_, open), 3);
        }
    }
}
