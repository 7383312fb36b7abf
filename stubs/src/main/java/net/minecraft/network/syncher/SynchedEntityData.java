// Stand-in for Minecraft's SynchedEntityData: an entity's synced values by id; a changed value is told to the entity.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_ID_BY_CLASS = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, DataItem<?>> items = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** Ids go on from the last id taken by the class or its nearest superclass that defined one. */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id;
        if (LAST_ID_BY_CLASS.containsKey(clazz)) {
            id = LAST_ID_BY_CLASS.get(clazz) + 1;
        } else {
            int last = -1;
            for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (LAST_ID_BY_CLASS.containsKey(c)) {
                    last = LAST_ID_BY_CLASS.get(c);
                    break;
                }
            }
            id = last + 1;
        }
        if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        LAST_ID_BY_CLASS.put(clazz, id);
        return new EntityDataAccessor<>(id, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (items.containsKey(key.m_135015_())) throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
        items.put(key.m_135015_(), new DataItem<>(key, value));
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> item(EntityDataAccessor<T> key) {
        DataItem<T> item = (DataItem<T>) items.get(key.m_135015_());
        if (item == null) throw new IllegalArgumentException("Unknown data item " + key + " of " + entity);
        return item;
    }

    public <T> T m_135370_(EntityDataAccessor<T> key) { return item(key).value; }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        DataItem<T> item = item(key);
        if (!Objects.equals(value, item.value)) {
            item.value = key.m_135016_().m_7020_(value);
            entity.m_7350_(key);
        }
    }

    /** The values by id, as the entity's data packets carry them; only those off their defined value if asked (a spawn's). */
    public Map<Integer, Object> values(boolean nonDefaultOnly) {
        Map<Integer, Object> values = new HashMap<>();
        items.forEach((id, item) -> {
            if (!nonDefaultOnly || !Objects.equals(item.value, item.initial)) values.put(id, item.value);
        });
        return values;
    }

    /** assignValues: a value the server sent, by id (a copy of it); the entity is told of each, as the game does. */
    @SuppressWarnings("unchecked")
    public void assign(int id, Object value) {
        DataItem<Object> item = (DataItem<Object>) items.get(id);
        if (item == null) return;
        item.value = item.accessor.m_135016_().m_7020_(value);
        entity.m_7350_(item.accessor);
    }

    private static final class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        final T initial;
        T value;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.initial = value;
            this.value = value;
        }
    }
}
