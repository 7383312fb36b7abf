// Replacement of csfoundation's StorageBlockEntity, written from its callers: a container block entity of a fixed slot count that
// saves its slots (or a pending loot table) and plays its open and close sounds as the first viewer arrives and the last leaves.
package net.soldanor.csfoundation.API.BlockEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class StorageBlockEntity extends RandomizableContainerBlockEntity {

    private NonNullList<ItemStack> items;
    private final List<Player> viewers = new ArrayList<>();

    protected StorageBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size) {
        super(type, pos, state);
        this.items = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    protected abstract SoundEvent getOpenSound();

    protected abstract SoundEvent getCloseSound();

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return items;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items = NonNullList.m_122780_(items.size(), ItemStack.f_41583_);
        if (!m_59631_(tag)) ContainerHelper.m_18980_(tag, items);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (!m_59634_(tag)) ContainerHelper.m_18973_(tag, items);
    }

    @Override
    public void m_5856_(Player player) {
        if (player.m_5833_() || viewers.contains(player)) return;
        viewers.add(player);
        if (viewers.size() == 1) {
            playSound(getOpenSound());
            onOpenChanged(true);
        }
        scheduleRecheck();
    }

    @Override
    public void m_5785_(Player player) {
        if (!viewers.remove(player)) return;
        if (viewers.isEmpty()) {
            playSound(getCloseSound());
            onOpenChanged(false);
        }
    }

    /** Forgets viewers that are gone, out of reach or back in their own inventory; the block's scheduled tick calls this. */
    public void recheckOpen() {
        if (viewers.removeIf(p -> p.m_213877_() || !m_6542_(p) || p.f_36096_ == p.f_36095_) && viewers.isEmpty()) {
            playSound(getCloseSound());
            onOpenChanged(false);
        }
        if (!viewers.isEmpty()) scheduleRecheck();
    }

    /** Called when the first viewer opens the storage (true) and when the last one leaves (false). */
    protected void onOpenChanged(boolean open) {
    }

    private void scheduleRecheck() {
        if (f_58857_ != null && !f_58857_.f_46443_) f_58857_.m_186460_(f_58858_, m_58900_().m_60734_(), 5);
    }

    private void playSound(SoundEvent sound) {
        if (f_58857_ == null || sound == null) return;
        f_58857_.m_5594_(null, f_58858_, sound, SoundSource.BLOCKS, 0.5F, f_58857_.f_46441_.m_188501_() * 0.1F + 0.9F);
    }
}
