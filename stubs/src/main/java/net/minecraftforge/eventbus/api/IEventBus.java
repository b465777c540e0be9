// Stand-in for Forge's event bus: listeners by event type, called in the order they were added.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Event>>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        // The event type is the listener's own argument type, as Forge finds it
        listeners.add(Map.entry(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), (Consumer<Event>) listener));
    }

    public void register(Object target) { subscribe(target.getClass(), target); }

    // The start registers a subscriber class: its static @SubscribeEvent methods
    public void register(Class<?> type) { subscribe(type, null); }

    private void subscribe(Class<?> type, Object target) {
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != (target == null)) continue;
            method.setAccessible(true);
            listeners.add(Map.entry(method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(target, event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    public <T extends Event> T post(T event) {
        for (Map.Entry<Class<?>, Consumer<Event>> listener : List.copyOf(listeners)) {
            if (listener.getKey().isInstance(event)) listener.getValue().accept(event);
        }
        return event;
    }
}
