/*
 * Persists a single flag in world SavedData under the "initialized" key; it starts false and stays
 * true once set.
 */
package net.soldanor.csscp.World;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class PocketDimensionData extends SavedData {
    public static final String ID = "csscp_pocket_dimension";
    private boolean initialized = false;

    public PocketDimensionData() {
    }

    private PocketDimensionData(CompoundTag tag) {
        this.initialized = tag.m_128471_("initialized");
    }

    public static PocketDimensionData load(CompoundTag tag) {
        return new PocketDimensionData(tag);
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("initialized", initialized);
        return tag;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The flag cannot be cleared again, and each repeated call still marks the data dirty.
     */
    public void setInitialized() {
        this.initialized = true;
        m_77762_();
    }
}
