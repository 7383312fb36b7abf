// Stand-in for GeckoLib's RenderUtils: the client's render clock in ticks.
package software.bernie.geckolib.util;

public final class RenderUtils {
    private RenderUtils() {
    }

    /** Wall-clock time in game ticks (20 per second), as GeckoLib reads the render clock. */
    public static double getCurrentTick() {
        return System.nanoTime() / 50_000_000d;
    }
}
