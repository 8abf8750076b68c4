// Stand-in for the server's API (org.bukkit): registers listeners and passes events to them.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

	/** Registers each method of the listener marked @EventHandler that takes one event. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for(Method method : listener.getClass().getMethods()) {
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new AbstractMap.SimpleEntry<>(listener, method));
			}
		}
	}

	/** Calls each registered handler that takes an event of this type. */
	public void callEvent(Object event) {
		for(Map.Entry<Listener, Method> handler : handlers) {
			if(!handler.getValue().getParameterTypes()[0].isInstance(event)) {
				continue;
			}
			try {
				handler.getValue().invoke(handler.getKey(), event);
			}catch(InvocationTargetException e) {
				throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to "
						+ handler.getKey().getClass().getSimpleName() + ": " + e.getCause(), e.getCause());
			}catch(IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
