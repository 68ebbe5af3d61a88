// Stand-in for the Bukkit API (no registry here serves it): an event; each kind keeps its listeners in a HandlerList.
package org.bukkit.event;

public abstract class Event {
    public abstract HandlerList getHandlers();
}
