/*
 * Extends the SCP-173 mob with one of four variants, picked at random on spawn, synced to clients
 * and kept in the saved tag under "Variant". Each variant carries a short string suffix, and
 * getVariant maps the stored byte back to a constant.
 */
package net.soldanor.csscp.Entity.Mobs;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public class SCP173BEntity extends SCP173Entity {

    private static final EntityDataAccessor<Byte> VARIANT =
            SynchedEntityData.m_135353_(SCP173BEntity.class, EntityDataSerializers.f_135027_);

    /**
     * The ordinal is the stored byte, so the constant order fixes how saved values decode.
     */
    public enum Variant {
        S("s"), K("k"), U("u"), KL("kl");

        private final String suffix;

        Variant(String suffix) { this.suffix = suffix; }

        public String suffix() { return suffix; }
    }

    public SCP173BEntity(EntityType<? extends SCP173BEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(VARIANT, (byte) 0);
    }

    public Variant getVariant() {
        byte id = this.f_19804_.m_135370_(VARIANT);
        Variant[] values = Variant.values();
        // Bytes outside 0 to 3, for example from an edited tag, fall back to S.
        return id >= 0 && id < values.length ? values[id] : Variant.S;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, @Nullable SpawnGroupData spawnData,
                                  @Nullable CompoundTag dataTag) {
        SpawnGroupData result = super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
        // Picks a value from 0 to 3 after the parent's spawn setup has run.
        this.f_19804_.m_135381_(VARIANT, (byte) this.m_217043_().m_188503_(Variant.values().length));
        return result;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128344_("Variant", this.f_19804_.m_135370_(VARIANT));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(VARIANT, tag.m_128445_("Variant"));
    }
}
