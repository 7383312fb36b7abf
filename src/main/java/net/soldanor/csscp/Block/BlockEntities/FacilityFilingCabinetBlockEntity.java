/*
 * Lockable storage for the filing cabinet. LockableStorageBlockEntity holds the 9 slots given to
 * its constructor, and this class adds the open and close sounds, the component key and a one-row
 * chest menu from ChestMenus. The 9 in the constructor and the 9 in m_6643_ must be changed
 * together.
 */
package net.soldanor.csscp.Block.BlockEntities;

import net.soldanor.csfoundation.API.BlockEntities.LockableStorageBlockEntity;
import net.soldanor.csfoundation.API.Client.Menu.ChestMenus;
import net.soldanor.csscp.Registry.CSBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Lockable nine-slot filing cabinet storage.
 */
public class FacilityFilingCabinetBlockEntity extends LockableStorageBlockEntity {

    public FacilityFilingCabinetBlockEntity(BlockPos pos, BlockState state) {
        super(CSBlockEntities.FACILITY_FILE_CABINET.get(), pos, state,9);
    }

    @Override
    public int m_6643_() {
        return 9;
    }

    @Override
    protected SoundEvent getOpenSound() { 
        return SoundEvents.f_11725_;
    }

    @Override
    protected SoundEvent getCloseSound() { 
        return SoundEvents.f_11724_;
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("container.csscp.facility_file_cabinet");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int pContainerId, Inventory pInventory) {
        // The menu is built over this block entity, so the row it shows has to match the 9 slots
        // returned by m_6643_.
        return ChestMenus.oneRow(pContainerId, pInventory, this);
    }
}
