// Stand-in for Forge's EventBus (host stand-in, not Forge's code).
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.RegistryEvent;

public class EventBus {
    private final List<Listener> listeners = new ArrayList<>();

    /** An instance's non-static @SubscribeEvent methods, or a class's static ones. */
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass && method.getParameterCount() == 1)
                listeners.add(new Listener(isClass ? null : target, method));
        }
    }

    /**
     * Calls each listener whose parameter is the event's class or a superclass of it; a registry
     * event only reaches listeners declared for its type.
     */
    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (!listener.method.getParameterTypes()[0].isInstance(event)) continue;
            Type declared = listener.method.getGenericParameterTypes()[0];
            if (event instanceof RegistryEvent.Register && declared instanceof ParameterizedType
                    && ((ParameterizedType) declared).getActualTypeArguments()[0] != ((RegistryEvent.Register<?>) event).getGenericType())
                continue;
            try {
                listener.method.invoke(listener.owner, event);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    private static class Listener {
        final Object owner;
        final Method method;

        Listener(Object owner, Method method) {
            this.owner = owner;
            this.method = method;
        }
    }
}
