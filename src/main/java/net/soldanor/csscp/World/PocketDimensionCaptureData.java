/*
 * Keeps a persistent map from UUID to a CaptureOrigin, which holds a dimension key plus x, y and
 * z, as world SavedData. The private constructor rebuilds the map from a "captures" list, and
 * m_7176_ writes the same fields back in the same shape. capture and release change the map and
 * call m_77762_, so the change gets written out; getOrigin and isCaptured only read.
 */
package net.soldanor.csscp.World;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

public class PocketDimensionCaptureData extends SavedData {
    public static final String ID = "csscp_player_captures";

    public record CaptureOrigin(ResourceKey<Level> dimension, double x, double y, double z) {}

    /**
     * Holds at most one origin per UUID, so capturing the same UUID again replaces its earlier
     * origin.
     */
    private final Map<UUID, CaptureOrigin> captures = new HashMap<>();

    public PocketDimensionCaptureData() {}

    private PocketDimensionCaptureData(CompoundTag tag) {
        // 10 is the NBT compound type, matching the CompoundTag entries that m_7176_ writes.
        ListTag list = tag.m_128437_("captures", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            UUID uuid = entry.m_128342_("uuid");
            // the dimension is stored as a full "namespace:path" id
            ResourceKey<Level> dim = ResourceKey.m_135785_(
                Registries.f_256858_,
                ResourceLocation.parse(entry.m_128461_("dimension"))
            );
            double x = entry.m_128459_("x");
            double y = entry.m_128459_("y");
            double z = entry.m_128459_("z");
            // If the list repeats a UUID, the later entry wins.
            captures.put(uuid, new CaptureOrigin(dim, x, y, z));
        }
    }

    public static PocketDimensionCaptureData load(CompoundTag tag) {
        return new PocketDimensionCaptureData(tag);
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        // HashMap order is unspecified, so entry order in the list can change between writes;
        // loading does not depend on that order.
        captures.forEach((uuid, origin) -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128362_("uuid", uuid);
            entry.m_128359_("dimension", origin.dimension().m_135782_().toString());
            entry.m_128347_("x", origin.x());
            entry.m_128347_("y", origin.y());
            entry.m_128347_("z", origin.z());
            list.add(entry);
        });
        tag.m_128365_("captures", list);
        return tag;
    }

    public void capture(UUID uuid, ResourceKey<Level> dimension, double x, double y, double z) {
        captures.put(uuid, new CaptureOrigin(dimension, x, y, z));
        m_77762_(); // mark dirty
    }

    /**
     * Returns null for a UUID that is not captured.
     */
    public CaptureOrigin getOrigin(UUID uuid) {
        return captures.get(uuid);
    }

    public void release(UUID uuid) {
        captures.remove(uuid);
        // Marks the data dirty even when the UUID was not present.
        m_77762_();
    }

    public boolean isCaptured(UUID uuid) {
        return captures.containsKey(uuid);
    }
}
