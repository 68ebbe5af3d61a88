// Stand-in for the Bukkit API (no registry here serves it): event registration and delivery.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    /** Registers each @EventHandler method with one Event parameter through that event class's static getHandlerList(). */
    void registerEvents(Listener listener, Plugin plugin);

    void callEvent(Event event);
}
