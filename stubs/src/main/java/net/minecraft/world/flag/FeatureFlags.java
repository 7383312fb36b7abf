// Stand-in for Minecraft's FeatureFlags: the registry of feature flags (vanilla only).
package net.minecraft.world.flag;

public class FeatureFlags {
    public static final FeatureFlagRegistry f_244280_ = new FeatureFlagRegistry(1L);
}
