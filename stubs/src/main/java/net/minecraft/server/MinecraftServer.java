// Stand-in for Minecraft's MinecraftServer: its levels (one per dimension the game or the data declares, made empty at start and
// saved into its world folder), player list, task queue and tick loop.
package net.minecraft.server;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.stream.Stream;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.LogicalSide;

public class MinecraftServer implements Executor {
    /** The ticks between autosaves, the game's 5 minutes. */
    private static final int AUTOSAVE_INTERVAL = 6000;
    private final Path worldFolder;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final LootDataManager lootData = new LootDataManager();
    private final RegistryAccess registryAccess = RegistryAccess.m_206165_(BuiltInRegistries.f_257047_);
    private final RecipeManager recipeManager = new RecipeManager();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final Thread serverThread = Thread.currentThread();
    private int tickCount;
    private boolean runningTask;

    public MinecraftServer(Path worldFolder) {
        this.worldFolder = worldFolder;
    }

    /** The folder the world is saved in. */
    public Path worldFolder() {
        return worldFolder;
    }

    /** Loads a level for each dimension and posts ServerStartingEvent, as a server does before its first tick. */
    public void start() {
        net.minecraftforge.server.ServerLifecycleHooks.handleServerAboutToStart(this);
        net.minecraft.resources.RegistryDataLoader.loadDamageTypes(MinecraftServer.class.getClassLoader());
        net.minecraft.resources.RegistryDataLoader.loadTemplatePools(MinecraftServer.class.getClassLoader());
        net.minecraft.tags.TagLoader.loadAndBind(MinecraftServer.class.getClassLoader());
        for (ResourceKey<Level> dimension : dimensions(MinecraftServer.class.getClassLoader())) {
            ServerLevel level = new ServerLevel(this, dimension);
            levels.put(dimension, level);
            MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
            ForgeChunkManager.validateTickets(level);
        }
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    /** The game's overworld, nether and end, then each dimension that a data/<namespace>/dimension file of the classpath declares. */
    private static List<ResourceKey<Level>> dimensions(ClassLoader loader) {
        List<ResourceKey<Level>> dimensions = new ArrayList<>(List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_));
        try {
            for (URL url : Collections.list(loader.getResources("data"))) {
                if (!"file".equals(url.getProtocol())) continue;
                try (Stream<Path> namespaces = Files.list(Path.of(url.toURI()))) {
                    for (Path ns : namespaces.toList()) {
                        Path dir = ns.resolve("dimension");
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> files = Files.walk(dir)) {
                            for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                                String path = dir.relativize(file).toString().replace('\\', '/');
                                dimensions.add(ResourceKey.m_135785_(Registries.f_256858_,
                                        new ResourceLocation(ns.getFileName().toString(), path.substring(0, path.length() - 5))));
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Reading dimensions failed", e);
        }
        return dimensions;
    }

    /** The level of that dimension, or null where neither the game nor the data declares it. */
    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    /** saveAllChunks: each level writes its saved data into its folder of the world (blocks and entities are not kept). */
    public boolean m_129885_(boolean suppressLog, boolean flush, boolean forced) {
        for (ServerLevel level : levels.values()) level.m_8895_().m_78151_();
        return true;
    }

    /** stopServer: the levels are saved on the way out. */
    public void m_7041_() {
        m_129885_(false, true, false);
    }

    public Iterable<ServerLevel> m_129785_() {
        return new ArrayList<>(levels.values());
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public int m_129921_() {
        return tickCount;
    }

    public RegistryAccess m_206579_() {
        return registryAccess;
    }

    public RecipeManager m_129894_() {
        return recipeManager;
    }

    public LootDataManager m_278653_() {
        return lootData;
    }

    /** Runs now on the server thread outside a queued task; otherwise queued for the next tick. */
    @Override
    public void execute(Runnable task) {
        if (Thread.currentThread() == serverThread && !runningTask) task.run();
        else synchronized (this) {
            tasks.add(task);
        }
    }

    private void runQueuedTasks() {
        Runnable task;
        while ((task = pollTask()) != null) {
            runningTask = true;
            try {
                task.run();
            } finally {
                runningTask = false;
            }
        }
    }

    private synchronized Runnable pollTask() {
        return tasks.poll();
    }

    /** One server tick: queued tasks, then each level's tick, between the START and END tick events; an autosave every 6000. */
    public void tickServer() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        runQueuedTasks();
        for (ServerLevel level : m_129785_()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
            level.m_8793_(() -> true);
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
        }
        if (tickCount % AUTOSAVE_INTERVAL == 0) m_129885_(true, false, false);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
