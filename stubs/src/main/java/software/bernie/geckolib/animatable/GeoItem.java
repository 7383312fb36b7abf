// Stand-in for GeckoLib's GeoItem: an animated item whose client render provider is built once, on first use.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;
import java.util.function.Supplier;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.util.RenderUtils;

public interface GeoItem extends GeoAnimatable {
    void createRenderer(Consumer<Object> consumer);

    Supplier<Object> getRenderProvider();

    /**
     * GeckoLib runs createRenderer immediately, giving null on dedicated servers; this stub defers
     * to first get.
     */
    static Supplier<Object> makeRenderer(GeoItem item) {
        return new Supplier<>() {
            private Object provider;
            private boolean made;

            @Override
            public Object get() {
                if (!this.made) {
                    this.made = true;
                    item.createRenderer(p -> this.provider = p);
                }
                return this.provider;
            }
        };
    }

    @Override
    default double getTick(Object itemStack) {
        return RenderUtils.getCurrentTick();
    }
}
