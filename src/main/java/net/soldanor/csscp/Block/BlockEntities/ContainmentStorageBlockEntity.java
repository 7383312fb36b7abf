/*
 * ContainmentFreezerBlockEntity and ContainmentHeaterBlockEntity both extend this base. It fixes
 * the inventory at 9 slots, picks the open and close sounds, and opens a DispenserMenu over
 * itself, so subclasses supply only m_6820_. The size appears twice, once in the
 * StorageBlockEntity constructor and once in m_6643_, and the two values must be changed together.
 */
package net.soldanor.csscp.Block.BlockEntities;

import net.soldanor.csfoundation.API.BlockEntities.StorageBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DispenserMenu;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Nine-slot, dispenser-style storage shared by the containment blocks.
 */
public abstract class ContainmentStorageBlockEntity extends StorageBlockEntity {

    protected ContainmentStorageBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state, 9);
    }

    @Override
    public int m_6643_() {
        return 9;
    }

    @Override
    protected SoundEvent getOpenSound() { return SoundEvents.f_12012_; }

    @Override
    protected SoundEvent getCloseSound() { return SoundEvents.f_12011_; }

    @Override
    protected AbstractContainerMenu m_6555_(int pContainerId, Inventory pInventory) {
        // The menu is built over this block entity itself, so its grid depends on the 9 slots
        // declared above.
        return new DispenserMenu(pContainerId, pInventory, this);
    }

    @Override
    protected abstract Component m_6820_();
}
