// Stand-in for Minecraft's MinecraftServer: its levels (made empty on first use), player list, task queue and tick loop.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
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
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final LootDataManager lootData = new LootDataManager();
    private final RegistryAccess registryAccess = RegistryAccess.m_206165_(BuiltInRegistries.f_257047_);
    private final RecipeManager recipeManager = new RecipeManager();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final Thread serverThread = Thread.currentThread();
    private int tickCount;
    private boolean runningTask;

    /** Loads the overworld and posts ServerStartingEvent, as a server does before its first tick. */
    public void start() {
        net.minecraftforge.server.ServerLifecycleHooks.handleServerAboutToStart(this);
        net.minecraft.resources.RegistryDataLoader.loadDamageTypes(MinecraftServer.class.getClassLoader());
        net.minecraft.resources.RegistryDataLoader.loadTemplatePools(MinecraftServer.class.getClassLoader());
        net.minecraft.tags.TagLoader.loadAndBind(MinecraftServer.class.getClassLoader());
        m_129880_(Level.f_46428_);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    /** The level of that dimension; one is created empty (and LevelEvent.Load posted) on first use. */
    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        ServerLevel level = levels.get(dimension);
        if (level == null) {
            level = new ServerLevel(this, dimension);
            levels.put(dimension, level);
            MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
            ForgeChunkManager.validateTickets(level);
        }
        return level;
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

    /** One server tick: queued tasks, then each level's tick, between the START and END tick events. */
    public void tickServer() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        runQueuedTasks();
        for (ServerLevel level : m_129785_()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
            level.m_8793_(() -> true);
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
