// Replacement of csfoundation's GlobalRuntimeManager, written from its callers: a per-level task scheduler; at the end of each
// server level tick every scheduled task runs once and is kept while it returns false.
package net.soldanor.csfoundation.API.Core.Runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.TickEvent;
import net.soldanor.csfoundation.API.Core.Runtime.interfaces.IWorldTask;

public class GlobalRuntimeManager {

    private static final Map<ServerLevel, GlobalRuntimeManager> MANAGERS = new WeakHashMap<>();

    private final List<IWorldTask> tasks = new ArrayList<>();
    private final List<IWorldTask> pending = new ArrayList<>();

    public static GlobalRuntimeManager get(ServerLevel level) {
        return MANAGERS.computeIfAbsent(level, l -> new GlobalRuntimeManager());
    }

    /** The task starts on the next tick of this manager's level. */
    public void schedule(IWorldTask task) {
        pending.add(task);
    }

    private void tick(ServerLevel level) {
        tasks.addAll(pending);
        pending.clear();
        tasks.removeIf(task -> task.tick(level));
    }

    /** Listener on the game bus, added by the library's mod class. */
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel level)) return;
        GlobalRuntimeManager manager = MANAGERS.get(level);
        if (manager != null) manager.tick(level);
    }
}
