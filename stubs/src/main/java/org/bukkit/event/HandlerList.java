// Stand-in for the Bukkit API (no registry here serves it): the listeners of one kind of event, each with its plug-in.
package org.bukkit.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.logging.Level;

import org.bukkit.plugin.Plugin;

public class HandlerList {
    private static final List<HandlerList> ALL = new CopyOnWriteArrayList<>();

    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    public HandlerList() { ALL.add(this); }

    public void register(Plugin plugin, Consumer<Event> handler) { handlers.add(new Handler(plugin, handler)); }

    /** Drops the plug-in's listeners from every event, as a server does when it disables the plug-in. */
    public static void unregisterAll(Plugin plugin) {
        for (HandlerList list : ALL) {
            list.handlers.removeIf(h -> h.plugin() == plugin);
        }
    }

    /** Hands the event to each listener in turn; one that throws is logged and the others still run. */
    public void call(Event event) {
        for (Handler h : handlers) {
            try {
                h.handler().accept(event);
            } catch (RuntimeException e) {
                h.plugin().getLogger().log(Level.SEVERE,
                        "Could not pass event " + event.getClass().getSimpleName() + " to " + h.plugin().getName(), e);
            }
        }
    }

    private record Handler(Plugin plugin, Consumer<Event> handler) {}
}
