/*
 * Nine-slot containment storage registered under the CONTAINMENT_FREEZER type. All slot, sound and
 * menu handling comes from ContainmentStorageBlockEntity, and this class only fills in the
 * abstract m_6820_ with the freezer's own key.
 */
package net.soldanor.csscp.Block.BlockEntities;

import net.soldanor.csscp.Registry.CSBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class ContainmentFreezerBlockEntity extends ContainmentStorageBlockEntity {

    public ContainmentFreezerBlockEntity(BlockPos pos, BlockState state) {
        super(CSBlockEntities.CONTAINMENT_FREEZER.get(), pos, state);
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("container.csscp.containment_freezer");
    }
}
