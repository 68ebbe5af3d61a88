/*
 * Tells Bukkit listeners that a group gained or lost a parent group. It carries the child name,
 * the parent name and an ADDED or REMOVED action. Listeners may set the cancel flag, which the
 * firing code can read back through isCancelled after dispatch.
 */
package com.talbevan.olavault.api.events;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

/**
 * Fired when a group inheritance is added or removed.
 * Cancellable.
 */
public class GroupInheritanceChangeEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final String group;
    /**
     * The parent side of the link; the constructor does not check that it differs from group.
     */
    private final String parentGroup;
    private final InheritanceAction action;
    private boolean cancelled = false;

    public GroupInheritanceChangeEvent(@NotNull String group, @NotNull String parentGroup,
                                        @NotNull InheritanceAction action) {
        this.group = group;
        this.parentGroup = parentGroup;
        this.action = action;
    }

    @NotNull
    public String getGroup() { return group; }

    @NotNull
    public String getParentGroup() { return parentGroup; }

    @NotNull
    public InheritanceAction getAction() { return action; }

    @Override
    public boolean isCancelled() { return cancelled; }

    @Override
    public void setCancelled(boolean cancel) { this.cancelled = cancel; }

    @Override
    @NotNull
    public HandlerList getHandlers() { return HANDLERS; }

    @NotNull
    public static HandlerList getHandlerList() { return HANDLERS; }

    public enum InheritanceAction {
        ADDED, REMOVED
    }
}
