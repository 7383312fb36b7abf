// Stand-in for Minecraft's FeatureFlagRegistry: the set of all known feature flags.
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    private final long allMask;

    FeatureFlagRegistry(long allMask) {
        this.allMask = allMask;
    }

    public FeatureFlagSet m_247355_() {
        return new FeatureFlagSet(allMask);
    }
}
