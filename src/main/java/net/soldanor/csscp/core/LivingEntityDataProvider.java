/*
 * Exposes one LivingEntityData per provider through Forge's capability system and saves or loads
 * it as NBT. getCapability hands out the instance only for the LIVING_DATA capability. Saving
 * writes each synced field under its field name, and loading reads a field back only when the tag
 * check for that name passes; otherwise the field keeps its current value.
 */
package net.soldanor.csscp.core;

import java.util.Map;

import net.soldanor.csfoundation.API.Network.DirtyField;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LivingEntityDataProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    /**
     * The anonymous token lets Forge resolve the capability from its generic type.
     */
    private static final Capability<LivingEntityData> LIVING_DATA = CapabilityManager.get(new CapabilityToken<>() {});
    private final LivingEntityData data = new LivingEntityData();
    /**
     * Every holder of this optional gets the same data instance.
     */
    private final LazyOptional<LivingEntityData> optional = LazyOptional.of(() -> data);

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> capability, @Nullable Direction direction) {
        // Compared by identity, since the capability object is a shared instance.
        if (capability == LIVING_DATA) {
            return optional.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        Map<String, DirtyField<?>> syncedFields = data.getSyncedFields();
        for (var entry : syncedFields.entrySet())
        {
            @SuppressWarnings("unchecked")
            DirtyField<Object> dirtyField = (DirtyField<Object>) entry.getValue();
            dirtyField.serializeNBT(nbt, entry.getKey(), dirtyField.getField());
        }
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag compoundTag) {
        Map<String, DirtyField<?>> syncedFields = data.getSyncedFields();
        for (var entry : syncedFields.entrySet())
        {
            String fieldName = entry.getKey();
            @SuppressWarnings("unchecked")
            DirtyField<Object> dirtyField = (DirtyField<Object>) entry.getValue();
            // Names missing from the tag are skipped, so fields added later keep their defaults
            // when loading older data.
            if (compoundTag.m_128441_(fieldName))
                dirtyField.deserializeNBT(compoundTag, fieldName);
        }
    }

    public static net.minecraftforge.common.capabilities.Capability<LivingEntityData> getLivingData() {
        return LIVING_DATA;
    }
}
