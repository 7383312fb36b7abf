// Replacement of csfoundation's AbstractEnergyItem, written from its callers: an item holding energy, shown by its bar and
// exposed to others through Forge's energy capability.
package net.soldanor.csfoundation.API.Items.Energy;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.soldanor.csfoundation.API.Interfaces.IEnergyItem;

public abstract class AbstractEnergyItem extends Item implements IEnergyItem {

    public AbstractEnergyItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        return isEnergyBarVisible(stack);
    }

    @Override
    public int m_142158_(ItemStack stack) {
        return getEnergyBarWidth(stack);
    }

    @Override
    public int m_142159_(ItemStack stack) {
        return getEnergyBarColor();
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        LazyOptional<IEnergyStorage> storage = LazyOptional.of(() -> new IEnergyStorage() {
            @Override
            public int getEnergyStored() {
                return isInfinite() ? getEnergyCapacity() : getEnergy(stack);
            }
        });
        return new ICapabilityProvider() {
            @Override
            public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
                return cap == ForgeCapabilities.ENERGY ? storage.cast() : LazyOptional.empty();
            }
        };
    }
}
