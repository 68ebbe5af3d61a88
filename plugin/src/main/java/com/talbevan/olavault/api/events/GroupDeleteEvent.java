/*
 * Gives Bukkit listeners the name of a permission group being deleted, plus a cancel flag they can
 * set. Whether cancelling stops the deletion depends on the code that fires the event.
 */
package com.talbevan.olavault.api.events;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

/**
 * Fired when a permission group is deleted.
 * Cancellable.
 */
public class GroupDeleteEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final String group;
    /**
     * False until a listener calls setCancelled(true); a later listener may set it back to false.
     */
    private boolean cancelled = false;

    public GroupDeleteEvent(@NotNull String group) {
        this.group = group;
    }

    @NotNull
    public String getGroup() { return group; }

    @Override
    public boolean isCancelled() { return cancelled; }

    @Override
    public void setCancelled(boolean cancel) { this.cancelled = cancel; }

    @Override
    @NotNull
    public HandlerList getHandlers() { return HANDLERS; }

    @NotNull
    public static HandlerList getHandlerList() { return HANDLERS; }
}
