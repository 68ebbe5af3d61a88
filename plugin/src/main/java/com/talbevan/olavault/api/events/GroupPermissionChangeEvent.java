/*
 * Reports a permission node being granted to or revoked from a group, with an optional world name.
 * The action type comes from PlayerPermissionChangeEvent, so player and group permission events
 * share GRANTED and REVOKED. A listener can set the cancel flag for the firing code to read
 * afterwards.
 */
package com.talbevan.olavault.api.events;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fired when a permission is added to or removed from a group.
 * Cancellable.
 */
public class GroupPermissionChangeEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final String group;
    /**
     * Stored exactly as given, with no normalisation of case or format, so listeners see the node
     * text the caller passed.
     */
    private final String permissionNode;
    /**
     * Null is accepted and kept; its meaning is set by the code that fires the event.
     */
    private final String worldName;
    private final PlayerPermissionChangeEvent.PermissionAction action;
    private boolean cancelled = false;

    public GroupPermissionChangeEvent(@NotNull String group, @NotNull String permissionNode,
                                       @Nullable String worldName,
                                       @NotNull PlayerPermissionChangeEvent.PermissionAction action) {
        this.group = group;
        this.permissionNode = permissionNode;
        this.worldName = worldName;
        this.action = action;
    }

    @NotNull
    public String getGroup() { return group; }

    @NotNull
    public String getPermissionNode() { return permissionNode; }

    @Nullable
    public String getWorldName() { return worldName; }

    @NotNull
    public PlayerPermissionChangeEvent.PermissionAction getAction() { return action; }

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
