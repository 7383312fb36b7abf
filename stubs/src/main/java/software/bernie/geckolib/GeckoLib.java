// Stand-in for GeckoLib's GeckoLib: the library's start-up switch.
package software.bernie.geckolib;

public class GeckoLib {
    private static boolean initialized;

    public static void initialize() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
