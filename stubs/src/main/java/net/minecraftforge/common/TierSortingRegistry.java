// Stand-in for Forge's TierSortingRegistry: named tool tiers kept in the order their after/before lists give.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;

public class TierSortingRegistry {
    private static final Map<ResourceLocation, Tier> TIERS = new LinkedHashMap<>();
    private static final List<Tier> SORTED = new ArrayList<>();

    static {
        registerTier(Tiers.NETHERITE, ResourceLocation.fromNamespaceAndPath("minecraft", "netherite"), List.of(), List.of());
    }

    // Places the tier right after the last of its "after" tiers already sorted, and before the first of its
    // "before" tiers; entries are Tiers or the ResourceLocations they were registered under.
    public static synchronized Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        if (TIERS.containsKey(name)) throw new IllegalStateException("Duplicate tier name " + name);
        TIERS.put(name, tier);
        int index = SORTED.size();
        int lowest = 0;
        for (Object o : after) lowest = Math.max(lowest, SORTED.indexOf(resolve(o)) + 1);
        for (Object o : before) {
            int i = SORTED.indexOf(resolve(o));
            if (i >= 0) index = Math.min(index, i);
        }
        SORTED.add(Math.max(lowest, Math.min(index, SORTED.size())), tier);
        return tier;
    }

    private static Object resolve(Object o) {
        return o instanceof ResourceLocation rl ? TIERS.get(rl) : o;
    }
}
