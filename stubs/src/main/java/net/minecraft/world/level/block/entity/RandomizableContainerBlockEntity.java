// Stand-in for Minecraft's RandomizableContainerBlockEntity: a container block entity whose slots may first be filled from a loot table.
package net.minecraft.world.level.block.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    @Nullable
    protected ResourceLocation f_59605_;
    protected long f_59606_;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    // getItems
    protected abstract NonNullList<ItemStack> m_7086_();

    // tryLoadLootTable
    protected boolean m_59631_(CompoundTag tag) {
        if (!tag.m_128441_("LootTable")) return false;
        f_59605_ = new ResourceLocation(tag.m_128461_("LootTable"));
        f_59606_ = tag.m_128454_("LootTableSeed");
        return true;
    }

    // trySaveLootTable
    protected boolean m_59634_(CompoundTag tag) {
        if (f_59605_ == null) return false;
        tag.m_128359_("LootTable", f_59605_.toString());
        if (f_59606_ != 0L) tag.m_128356_("LootTableSeed", f_59606_);
        return true;
    }

    // unpackLootTable: rolls the pending table once (server side) into the slots, in order
    public void m_59640_(@Nullable Player player) {
        if (f_59605_ == null || f_58857_ == null || f_58857_.f_46443_) return;
        LootTable table = f_58857_.m_7654_().m_278653_().m_278676_(f_59605_);
        f_59605_ = null;
        LootParams.Builder builder = new LootParams.Builder((ServerLevel) f_58857_)
                .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(f_58858_));
        // Minecraft also passes the player's luck into the roll here.
        if (player != null) builder.m_287289_(LootContextParams.f_81455_, player);
        long seed = f_59606_ == 0L ? f_58857_.m_213780_().m_188505_() : f_59606_;
        List<ItemStack> rolled = table.m_287214_(builder.m_287235_(LootContextParamSets.f_81411_), seed);
        NonNullList<ItemStack> items = m_7086_();
        // Puts rolled stacks into the first empty slots in order and drops any that find no free
        // slot. Minecraft's fill shuffles them into random empty slots and splits stacks across
        // them.
        int slot = 0;
        for (ItemStack stack : rolled) {
            while (slot < items.size() && !items.get(slot).m_41619_()) slot++;
            if (slot >= items.size()) break;
            items.set(slot++, stack);
        }
        m_6596_();
    }

    @Override
    public boolean m_7983_() {
        m_59640_(null);
        for (ItemStack stack : m_7086_()) {
            if (!stack.m_41619_()) return false;
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        m_59640_(null);
        return m_7086_().get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        m_59640_(null);
        ItemStack taken = ContainerHelper.m_18969_(m_7086_(), slot, count);
        if (!taken.m_41619_()) m_6596_();
        return taken;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        m_59640_(null);
        ItemStack taken = m_7086_().get(slot);
        m_7086_().set(slot, ItemStack.f_41583_);
        return taken;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        m_59640_(null);
        // Minecraft first cuts the stack down to the container's maximum stack size. This stub
        // stores it as given.
        m_7086_().set(slot, stack);
        m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        return f_58857_ != null && f_58857_.m_7702_(f_58858_) == this
                && player.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5) <= 64.0;
    }

    @Override
    public void m_6211_() {
        NonNullList<ItemStack> items = m_7086_();
        for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.f_41583_);
    }
}
