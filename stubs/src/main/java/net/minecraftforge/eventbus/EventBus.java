// Stand-in for Forge's EventBus: calls each subscriber whose parameter type the event is.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Method> listeners = new ArrayList<>();

    /** Registers the class's static @SubscribeEvent methods. */
    public void register(Class<?> subscriber) {
        for (Method m : subscriber.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.isAnnotationPresent(SubscribeEvent.class)
                    && m.getParameterCount() == 1) {
                listeners.add(m);
            }
        }
    }

    /** Whether the event was cancelled. */
    public boolean post(Event event) {
        // Unlike Forge, listeners keep being called after the event is cancelled, in registration
        // order with no priorities.
        for (Method m : listeners) {
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(null, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
