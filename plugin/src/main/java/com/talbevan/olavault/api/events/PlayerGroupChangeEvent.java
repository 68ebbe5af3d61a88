/*
 * Reports a player's membership in a group being ADDED or REMOVED, optionally tied to a world
 * name, and lets Bukkit listeners mark it cancelled. Unlike the group events, it identifies the
 * player by UUID rather than by name. It defines its own GroupAction enum instead of reusing
 * another event's.
 */
package com.talbevan.olavault.api.events;

import java.util.UUID;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fired when a player group membership is added or removed.
 * Cancellable.
 */
public class PlayerGroupChangeEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final UUID player;
    private final String group;
    /**
     * May be null; stored as given, with no check against the server's loaded worlds.
     */
    private final String worldName;
    private final GroupAction action;
    /**
     * Initially false and changed only through setCancelled.
     */
    private boolean cancelled = false;

    public PlayerGroupChangeEvent(@NotNull UUID player, @NotNull String group,
                                   @Nullable String worldName, @NotNull GroupAction action) {
        this.player = player;
        this.group = group;
        this.worldName = worldName;
        this.action = action;
    }

    @NotNull
    public UUID getPlayer() { return player; }

    @NotNull
    public String getGroup() { return group; }

    @Nullable
    public String getWorldName() { return worldName; }

    @NotNull
    public GroupAction getAction() { return action; }

    @Override
    public boolean isCancelled() { return cancelled; }

    @Override
    public void setCancelled(boolean cancel) { this.cancelled = cancel; }

    @Override
    @NotNull
    public HandlerList getHandlers() { return HANDLERS; }

    @NotNull
    public static HandlerList getHandlerList() { return HANDLERS; }

    public enum GroupAction {
        ADDED, REMOVED
    }
}
