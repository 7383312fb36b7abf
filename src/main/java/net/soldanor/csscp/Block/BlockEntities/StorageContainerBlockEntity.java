/*
 * A 27-slot storage block entity that opens a chest-style menu and uses the same sound for opening
 * and closing. Its slot check refuses items that place a storage container block. When saved to an
 * item stack, it copies non-empty contents and any custom name onto that stack.
 */
package net.soldanor.csscp.Block.BlockEntities;

import net.soldanor.csfoundation.API.BlockEntities.StorageBlockEntity;
import net.soldanor.csfoundation.API.Client.Menu.ChestMenus;
import net.soldanor.csscp.Block.Decorations.StorageContainerBlock;
import net.soldanor.csscp.Registry.CSBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class StorageContainerBlockEntity extends StorageBlockEntity {

    public StorageContainerBlockEntity(BlockPos pPos, BlockState pBlockState) {
        // The 27 given to the superclass must match the size reported by m_6643_ below, or the
        // menu and the backing list disagree.
        super(CSBlockEntities.STORAGE_CONTAINER.get(), pPos, pBlockState, 27);
    }

    @Override
    public int m_6643_() {
        return 27;
    }


    @Override
    protected SoundEvent getOpenSound() {
        return SoundEvents.f_271165_;
    }

    @Override
    protected SoundEvent getCloseSound() {
        return SoundEvents.f_271165_;
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("container.csscp.storage_container");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int pId, Inventory pPlayer) {
        return ChestMenus.m_39237_(pId, pPlayer, this);
    }

    /**
     * The stack is left untouched when the container is empty and unnamed. A "BlockEntityTag" is
     * attached only when item data was actually written.
     */
    public void m_187476_(ItemStack pStack) {
        if (!this.m_7983_() || this.m_8077_()) {
            CompoundTag compoundtag = new CompoundTag();
            if (!this.m_7983_()) {
                ContainerHelper.m_18976_(compoundtag, this.m_7086_(), false);
            }

            if (this.m_8077_()) {
                pStack.m_41714_(this.m_7770_());
            }

            if (!compoundtag.m_128456_()) {
                pStack.m_41700_("BlockEntityTag", compoundtag);
            }

        }
    }

    @Override
    public ItemStack m_8020_(int pSlot) {
        this.m_59640_(null);
        return this.m_7086_().get(pSlot);
    }

    @Override
    public void m_6836_(int pSlot, ItemStack pStack) {
        this.m_59640_(null);
        this.m_7086_().set(pSlot, pStack);
        // Marking the entity changed after writing the slot ensures the new contents are saved.
        this.m_6596_();
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        // Only block items whose block is a StorageContainerBlock are refused, so a storage
        // container cannot be placed into a slot through this check. Every other stack is
        // accepted.
        return !(stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof StorageContainerBlock);
    }
}
