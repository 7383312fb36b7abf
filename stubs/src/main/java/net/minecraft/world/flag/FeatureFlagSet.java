// Stand-in for Minecraft's FeatureFlagSet: a set of enabled feature flags, as a bit mask.
package net.minecraft.world.flag;

public class FeatureFlagSet {
    private final long mask;

    FeatureFlagSet(long mask) {
        this.mask = mask;
    }
}
