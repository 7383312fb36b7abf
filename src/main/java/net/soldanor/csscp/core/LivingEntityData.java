/*
 * Holds per-entity values (goggles mode, blood, max blood, candy taken) as DirtyField objects and
 * finds them by reflection, so other code can sync, save and reset them by field name. The
 * constructor scans the runtime class's declared DirtyField fields once per class. It also stores
 * templates from the first instance's defaults and fills a per-instance name-to-field map. The
 * dirty-field, synced-field, mark-dirty and reset-on-death methods all work over that map, while
 * the accessors clamp values before storing them.
 */
package net.soldanor.csscp.core;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.soldanor.csfoundation.API.Interfaces.GogglesMode;
import net.soldanor.csfoundation.API.Network.DirtyField;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

/**
 * Data class to hold various living entity-related data.
 */
public class LivingEntityData {


    /**
     * Shared by all instances and built once per runtime class; only fields declared directly on
     * that class are found, not ones inherited from superclasses.
     */
    private static final Map<Class<?>, List<Field>> CLASS_FIELD_CACHE = new ConcurrentHashMap<>();
    /**
     * Templates come from whichever instance of a class is constructed first; later instances
     * never refresh them.
     */
    private static final Map<Class<?>, Map<String, DirtyField<?>>> CLASS_TEMPLATE_CACHE = new ConcurrentHashMap<>();
    /**
     * Keyed by the Java field name (for example "blood"), which the provider also uses as the NBT
     * key.
     */
    private final Map<String, DirtyField<?>> fieldInstanceCache = new HashMap<>();
    /**
     * Reused result map: each getDirtyFields call clears and refills it, so a map returned earlier
     * changes under the caller.
     */
    private final HashMap<String, DirtyField<?>> dirtyFields = new HashMap<>();

    /**
     * Stored as the enum constant's name rather than the enum itself.
     */
    private DirtyField<String> gogglesMode = new DirtyField<>(
            GogglesMode.NONE.name(),
            FriendlyByteBuf::m_130070_,
            FriendlyByteBuf::m_130277_,
            CompoundTag::m_128359_,
            CompoundTag::m_128461_
    );
    private DirtyField<Float> maxBlood = new DirtyField<>(
            5000F,
            FriendlyByteBuf::writeFloat,
            FriendlyByteBuf::readFloat,
            CompoundTag::m_128350_,
            CompoundTag::m_128457_
    );
    private DirtyField<Float> blood = new DirtyField<>(
            5000F,
            FriendlyByteBuf::writeFloat,
            FriendlyByteBuf::readFloat,
            CompoundTag::m_128350_,
            CompoundTag::m_128457_,
            true,
            true
    );
    private DirtyField<Integer> candyTaken = new DirtyField<>(
            0,
            FriendlyByteBuf::writeInt,
            FriendlyByteBuf::readInt,
            CompoundTag::m_128405_,
            CompoundTag::m_128451_,
            true,
            true
    );


    /**
     * Field initializers run before this body, so the reflective reads below see the initialized
     * DirtyField objects.
     */
    public LivingEntityData() {
        Class<?> cls = this.getClass();
        CLASS_FIELD_CACHE.computeIfAbsent(cls, c -> {
            List<Field> fields = new ArrayList<>();
            for (Field field : c.getDeclaredFields()) {
                if (DirtyField.class.isAssignableFrom(field.getType())) {
                    // Required because the fields are private.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        });

        // Per-class templates built from this instance's default values
        List<Field> cachedFields = CLASS_FIELD_CACHE.get(cls);
        // Reads this instance's values, so the templates reflect the defaults set by the field
        // initializers.
        CLASS_TEMPLATE_CACHE.computeIfAbsent(cls, c -> {
            Map<String, DirtyField<?>> templates = new HashMap<>();
            for (Field field : cachedFields) {
                try {
                    DirtyField<?> dirtyField = (DirtyField<?>) field.get(this);
                    templates.put(field.getName(), dirtyField.createTemplate());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
            return templates;
        });

        // Instance fields
        for (Field f : cachedFields) {
            try {
                DirtyField<?> df = (DirtyField<?>) f.get(this);
                fieldInstanceCache.put(f.getName(), df);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Only fields whose isDirty is true at call time are included.
     */
    public Map<String, DirtyField<?>> getDirtyFields() {
        dirtyFields.clear();
        for (var entry : fieldInstanceCache.entrySet()) {
            if (entry.getValue().isDirty()) {
                dirtyFields.put(entry.getKey(), entry.getValue());
            }
        }
        return dirtyFields;
    }

    /**
     * Returns the live internal map, not a copy.
     */
    public Map<String, DirtyField<?>> getSyncedFields() {
        return fieldInstanceCache;
    }

    public DirtyField<?> getFieldTemplate(String name) {
        // Returns null when the class has no templates yet or the name is unknown.
        return CLASS_TEMPLATE_CACHE.getOrDefault(this.getClass(), Map.of()).get(name);
    }

    /**
     * Works only after at least one instance of that class has been constructed, since the
     * templates are built in the constructor.
     */
    public static DirtyField<?> getFieldTemplate(Class<? extends LivingEntityData> cls, String name) {
        return CLASS_TEMPLATE_CACHE.getOrDefault(cls, Map.of()).get(name);
    }

    public void markAllFieldsDirty() {
        for (var field : fieldInstanceCache.values()) {
            field.markDirty();
        }
    }

    public void resetOnDeath() {
        for (var field : fieldInstanceCache.values()) {
            // Fields not flagged to reset on death keep their values.
            if (field.shouldResetOnDeath()) {
                field.reset();
            }
        }
    }


    // Accessors

    public GogglesMode getGogglesMode() {
        return GogglesMode.fromString(gogglesMode.getField());
    }

    public void setGogglesMode(GogglesMode mode) {
        this.gogglesMode.setField(mode.name());
    }

    public float getBlood() {
        return blood.getField();
    }

    public void setBlood(float value) {
        // Clamped to [0, maxBlood]: with max 5000, setBlood(6000) stores 5000 and setBlood(-3)
        // stores 0. Lowering maxBlood does not clamp blood until it is next set.
        this.blood.setField(Math.max(0, Math.min(value, this.maxBlood.getField())));
    }

    public float getMaxBlood() {
        return maxBlood.getField();
    }

    public void setMaxBlood(float value) {
        // Negative values become 0.
        this.maxBlood.setField(Math.max(0, value));
    }

    public int getCandyTaken() {
        return candyTaken.getField();
    }

    public void setCandyTaken(int value) {
        this.candyTaken.setField(Math.max(0, value));
    }

    public boolean hasHandsRemoved()
    {
        // True once candyTaken reaches 3 or more.
        return candyTaken.getField() >= 3;
    }
}
