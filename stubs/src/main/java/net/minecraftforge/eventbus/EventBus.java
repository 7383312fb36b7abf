// Stand-in for Forge's EventBus: listeners in priority order; type, generic type and cancel checked per post.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /** type is null for a lambda listener: its event type is learnt from the casts it accepts or refuses. */
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Type generic,
                            Consumer<Event> call, Set<Class<?>> accepted, Set<Class<?>> refused) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> owner = statics ? (Class<?>) target : target.getClass();
        for (Class<?> c = owner; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("@SubscribeEvent method needs one Event parameter: " + m);
                m.setAccessible(true);
                Type param = m.getGenericParameterTypes()[0];
                Type generic = param instanceof ParameterizedType p && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])
                        && p.getActualTypeArguments()[0] instanceof Class<?> g ? g : null;
                Consumer<Event> call = e -> {
                    try {
                        m.invoke(statics ? null : target, e);
                    } catch (ReflectiveOperationException x) {
                        Throwable cause = x.getCause() != null ? x.getCause() : x;
                        if (cause instanceof RuntimeException r) throw r;
                        if (cause instanceof Error err) throw err;
                        throw new RuntimeException(cause);
                    }
                };
                add(new Listener(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], generic, call, null, null));
            }
        }
    }

    /**
     * Forge reads a lambda listener's event type from its generic signature when it is added. This
     * stub records no type, so the lambda is first called with every event type and learns at post
     * time which ones it takes.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        add(new Listener(EventPriority.NORMAL, false, null, null, (Consumer<Event>) consumer, new HashSet<>(), new HashSet<>()));
    }

    private synchronized void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(Listener::priority)); // stable: equal priorities keep their order
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (Listener l : snapshot) {
            if (event.isCanceled() && !l.receiveCanceled()) continue;
            if (l.type() != null) {
                if (!l.type().isInstance(event)) continue;
                if (l.generic() != null && !(event instanceof GenericEvent<?> g && l.generic().equals(g.getGenericType()))) continue;
                l.call().accept(event);
                continue;
            }
            Class<?> type = event.getClass();
            if (l.refused().contains(type)) continue;
            try {
                l.call().accept(event);
                l.accepted().add(type);
            } catch (ClassCastException x) {
                // A ClassCastException for a type the lambda has already accepted, or one whose
                // message names some other class, comes from inside the listener body and is
                // rethrown. Only the lambda's own failed cast marks the event class as refused, a
                // step Forge never needs.
                if (l.accepted().contains(type) || !refusedByCast(x, type)) throw x;
                l.refused().add(type);
            }
        }
        return event.isCanceled();
    }

    /**
     * The lambda's own cast of the event failed: the JVM names the event's class, or, once it has compiled that
     * path (OmitStackTraceInFastThrow), throws its shared exception with neither message nor stack trace.
     */
    private static boolean refusedByCast(ClassCastException x, Class<?> type) {
        if (x.getMessage() == null) return x.getStackTrace().length == 0;
        return x.getMessage().startsWith("class " + type.getName() + " cannot be cast");
    }
}
