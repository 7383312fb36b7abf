// Stand-in for Forge's loader: builds the @Mod classes named by mods.toml, registers subscribers, fires loading events, starts a level, saves the world.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.library.load.PluginLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    private static Launcher booted;

    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(
            ForgeRegistries.SOUND_EVENTS.getRegistryKey(), ForgeRegistries.Keys.FLUID_TYPES,
            ForgeRegistries.FLUIDS.getRegistryKey(), ForgeRegistries.MOB_EFFECTS.getRegistryKey(),
            ForgeRegistries.BLOCKS.getRegistryKey(), ForgeRegistries.ENCHANTMENTS.getRegistryKey(),
            ForgeRegistries.ENTITY_TYPES.getRegistryKey(), ForgeRegistries.ITEMS.getRegistryKey(),
            ForgeRegistries.PARTICLE_TYPES.getRegistryKey(), ForgeRegistries.BLOCK_ENTITY_TYPES.getRegistryKey(),
            ForgeRegistries.MENU_TYPES.getRegistryKey(), ForgeRegistries.RECIPE_TYPES.getRegistryKey(),
            ForgeRegistries.RECIPE_SERIALIZERS.getRegistryKey(), Registries.f_256728_, Registries.f_279569_);

    public String modId;
    public final Map<String, IEventBus> modBuses = new LinkedHashMap<>();
    public final List<Class<?>> subscribers = new ArrayList<>();
    public final Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions = new HashMap<>();
    public final List<NamedGuiOverlay> guiOverlays = new ArrayList<>();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final List<IModPlugin> jeiPlugins = new ArrayList<>();
    public PluginLoader jei;
    public MinecraftServer server;
    public ServerLevel level;
    public ServerPlayer player;

    /** With {@code --data --output DIR}, Forge's data run: the mods' providers write into DIR; else the game. */
    public static void main(String[] args) throws Exception {
        List<String> options = Arrays.asList(args);
        if (options.contains("--data")) {
            int output = options.indexOf("--output");
            if (output < 0 || output + 1 >= args.length) throw new IllegalArgumentException("--data needs --output DIR");
            load().runData(Path.of(args[output + 1]));
            System.out.println("data generated into " + Path.of(args[output + 1]).toAbsolutePath());
            return;
        }
        Launcher launcher = boot();
        // The game loop runs a fixed 20 ticks and then stops the server, while Forge's client
        // keeps running until the player quits.
        for (int i = 0; i < 20; i++) launcher.tick();
        launcher.server.m_7041_();
        launcher.printSummary();
    }

    /** Loads the mods and starts the server with its player, once per JVM (tests share it). */
    public static synchronized Launcher boot() throws Exception {
        Launcher launcher = load();
        if (launcher.server == null) launcher.startServer();
        return launcher;
    }

    /** Loads the mods once per JVM, without starting a level (all that the data run needs). */
    public static synchronized Launcher load() throws Exception {
        if (booted == null) {
            Launcher launcher = new Launcher();
            launcher.loadMods();
            booted = launcher;
        }
        return booted;
    }

    /** Forge's data run: GatherDataEvent on every mod bus (server and client providers), then the generator runs them. */
    public void runData(Path output) {
        DataGenerator generator = new DataGenerator(output);
        // The lookup provider passed here overrides nothing, whereas Forge's data run supplies the
        // game's registry lookup to the providers.
        postToMods(new GatherDataEvent(generator, new ExistingFileHelper(false),
                CompletableFuture.completedFuture(new HolderLookup.Provider() { }), true, true));
        generator.m_123917_();
    }

    private void loadMods() throws Exception {
        // The game's bootstrap: the vanilla blocks, items, enchantments, effects and entity types are registered before any mod is built.
        for (Class<?> vanilla : List.of(Blocks.class, Items.class, Enchantments.class, net.minecraft.world.effect.MobEffects.class, net.minecraft.world.entity.EntityType.class)) {
            Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
        }
        URL toml = Launcher.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("META-INF/mods.toml is not on the classpath");
        List<String> ids = new ArrayList<>();
        String text;
        try (InputStream in = toml.openStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // FML parses mods.toml as TOML, but this regex takes every modId line, dependency entries
        // included. The first match counts as the mod, and a file with no match throws at
        // ids.get(0).
        Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
        while (m.find()) ids.add(m.group(1));
        modId = ids.get(0);

        List<Class<?>> classes = scanClasses(toml);
        Map<String, Class<?>> modClasses = new LinkedHashMap<>();
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null) modClasses.put(mod.value(), c);
        }
        if (!modClasses.containsKey(modId)) throw new IllegalStateException("no @Mod(\"" + modId + "\") class");

        // The dependencies that are mods of this classpath (forge, csfoundation) are built first, then the mod.
        List<String> order = new ArrayList<>(ids.subList(1, ids.size()));
        order.retainAll(modClasses.keySet());
        order.add(modId);
        for (String id : order) {
            IEventBus bus = new EventBus();
            modBuses.put(id, bus);
            FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(bus));
            try {
                construct(modClasses.get(id));
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("building mod " + id + " failed", e.getCause());
            }
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub == null || !id.equals(sub.modid().isEmpty() ? modId : sub.modid())) continue;
                if (!Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) continue;
                sub.bus().bus().get().register(c);
                subscribers.add(c);
            }
            FMLJavaModLoadingContext.setCurrent(null);
        }

        // One RegisterEvent per registry, in the game's registry order, so every DeferredRegister fills.
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) postToMods(new RegisterEvent(key));
        // FML posts setup events to the mods in parallel on worker threads. Here each bus gets the
        // event in turn on the calling thread, and the enqueued work runs once every bus has
        // returned.
        postParallel(new FMLCommonSetupEvent());
        postParallel(new FMLClientSetupEvent());
        ForgeHooks.modifyAttributes(modBuses.values());
        postToMods(new SpawnPlacementRegisterEvent());
        Minecraft minecraft = Minecraft.m_91087_();
        postToMods(new EntityRenderersEvent.RegisterLayerDefinitions(layerDefinitions));
        postToMods(new EntityRenderersEvent.RegisterRenderers());
        EntityRendererProvider.Context context = minecraft.reloadRenderers(layerDefinitions);
        postToMods(new EntityRenderersEvent.AddLayers(minecraft.m_91290_().m_174064_(), context));
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) guiOverlays.add(overlay.type());
        modBuses.forEach((id, bus) -> bus.post(new RegisterGuiOverlaysEvent(guiOverlays, id)));
        minecraft.f_91065_ = new ForgeGui(minecraft, guiOverlays);
        postToMods(new RegisterKeyMappingsEvent(keyMappings));
        postToMods(new RegisterParticleProvidersEvent(minecraft.f_91061_));
        for (Class<?> c : classes) {
            // The launcher builds the JEI plugins itself, whereas under Forge JEI finds the
            // @JeiPlugin classes on its own.
            if (c.isAnnotationPresent(JeiPlugin.class)) jeiPlugins.add((IModPlugin) construct(c));
        }
    }

    private static Object construct(Class<?> c) throws ReflectiveOperationException {
        Constructor<?> constructor = c.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private void postToMods(Event event) {
        for (IEventBus bus : modBuses.values()) bus.post(event);
    }

    private void postParallel(ParallelDispatchEvent event) {
        postToMods(event);
        event.runEnqueuedWork();
    }

    /** Every class in the classpath root (directory or jar) that holds mods.toml. */
    private static List<Class<?>> scanClasses(URL toml) throws IOException, ClassNotFoundException {
        String url = toml.toString();
        String rootUrl = url.substring(0, url.length() - "META-INF/mods.toml".length());
        FileSystem jar = null;
        Path root;
        if (rootUrl.startsWith("jar:")) {
            // For jar:file:/m.jar!/META-INF/mods.toml, the root URL is jar:file:/m.jar!/ and the
            // zip filesystem opens on jar:file:/m.jar. FML reads a mod's classes from scan data
            // without loading them, but here each one is loaded uninitialized.
            jar = FileSystems.newFileSystem(URI.create(rootUrl.substring(0, rootUrl.indexOf("!/"))), Map.of());
            root = jar.getPath("/");
        } else {
            root = Path.of(URI.create(rootUrl));
        }
        List<Class<?>> classes = new ArrayList<>();
        ClassLoader loader = Launcher.class.getClassLoader();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String rel = root.relativize(p).toString().replace('\\', '/');
                if (!rel.endsWith(".class") || rel.endsWith("module-info.class")) continue;
                classes.add(Class.forName(rel.substring(0, rel.length() - 6).replace('/', '.'), false, loader));
            }
        } finally {
            if (jar != null) jar.close();
        }
        return classes;
    }

    /** The world is saved in saves/world of the game directory: -DgameDir=DIR, else run/ under the working directory. */
    private void startServer() {
        server = new MinecraftServer(Path.of(System.getProperty("gameDir", "run"), "saves", "world"));
        server.start();
        level = server.m_129880_(Level.f_46428_);
        // The profile is fixed: the name is Player, with a UUID derived from that name, so every
        // run joins as the same player rather than the account the client logged in with.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)), "Player");
        player = new ServerPlayer(server, level, profile);
        // The client gets its own level of the same dimension (recipes as the login sends them) and its local
        // player first, so that what the server sends on PlayerLoggedInEvent reaches it.
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel clientLevel = new ClientLevel(level.m_46472_(), server.m_206579_(), server.m_129894_());
        minecraft.m_91156_(clientLevel);
        minecraft.f_91074_ = new LocalPlayer(clientLevel, profile);
        minecraft.f_91074_.m_20234_(player.m_19879_());
        clientLevel.m_7967_(minecraft.f_91074_);
        server.m_6846_().placeNewPlayer(player);
        // The client builds every creative tab's contents once it has joined; Forge lets the mods add to each.
        Registry<CreativeModeTab> tabs = BuiltInRegistries.forKey(Registries.f_279569_);
        for (CreativeModeTab tab : tabs) {
            tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
            postToMods(new BuildCreativeModeTabContentsEvent(ResourceKey.m_135785_(Registries.f_279569_, tabs.m_7981_(tab))));
        }
        jei = new PluginLoader(jeiPlugins);
    }

    /** One turn of the game's loop: the integrated server's tick, the client's, then a frame of the state they left. */
    public void tick() {
        server.tickServer();
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.m_91398_();
        minecraft.f_91063_.m_109093_(1.0F, System.nanoTime(), true);
    }

    private static <V> long count(IForgeRegistry<V> registry, String namespace) {
        return registry.getValues().stream().filter(v -> registry.getKey(v).m_135827_().equals(namespace)).count();
    }

    private void printSummary() {
        // Counts only entries in the main mod's namespace, so nothing that dependency mods
        // register shows up in these totals.
        String id = modId;
        System.out.println("mods built: " + String.join(", ", modBuses.keySet()));
        System.out.println("blocks: " + count(ForgeRegistries.BLOCKS, id));
        System.out.println("items: " + count(ForgeRegistries.ITEMS, id));
        System.out.println("block entity types: " + count(ForgeRegistries.BLOCK_ENTITY_TYPES, id));
        System.out.println("entity types: " + count(ForgeRegistries.ENTITY_TYPES, id));
        System.out.println("effects: " + count(ForgeRegistries.MOB_EFFECTS, id));
        System.out.println("particles: " + count(ForgeRegistries.PARTICLE_TYPES, id));
        System.out.println("sounds: " + count(ForgeRegistries.SOUND_EVENTS, id));
        System.out.println("recipe types: " + count(ForgeRegistries.RECIPE_TYPES, id));
        System.out.println("packets: " + NetworkRegistry.channels().stream().mapToInt(SimpleChannel::messageCount).sum());
        System.out.println("subscribers: " + subscribers.size() + " classes");
        System.out.println("ticks: " + server.m_129921_() + " ran, " + server.m_6846_().m_11314_().size() + " player(s) in " + level.m_46472_().m_135782_());
        System.out.println("world saved in " + server.worldFolder());
    }
}
