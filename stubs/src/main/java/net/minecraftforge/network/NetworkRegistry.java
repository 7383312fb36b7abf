// Stand-in for Forge's NetworkRegistry: makes the named channels and keeps them.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final List<SimpleChannel> CHANNELS = new ArrayList<>();

    /** Both sides of the stand-in run this same code, so the version checks always agree. */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                 Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        String version = networkProtocolVersion.get();
        if (!clientAcceptedVersions.test(version) || !serverAcceptedVersions.test(version))
            throw new IllegalStateException("Channel " + name + " refuses its own version " + version);
        SimpleChannel channel = new SimpleChannel(name);
        synchronized (CHANNELS) {
            CHANNELS.add(channel);
        }
        return channel;
    }

    /** Every channel made so far. */
    public static List<SimpleChannel> channels() {
        synchronized (CHANNELS) {
            return Collections.unmodifiableList(new ArrayList<>(CHANNELS));
        }
    }
}
