/*
 * Reports a permission node being granted to or revoked from a player, optionally limited to a
 * world name. Bukkit listeners can set a cancel flag. Its PermissionAction enum is also used by
 * GroupPermissionChangeEvent, so editing the constants affects both events.
 */
package com.talbevan.olavault.api.events;

import java.util.UUID;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fired when a permission is added to or removed from a player.
 * Cancellable.
 */
public class PlayerPermissionChangeEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final UUID player;
    private final String permissionNode;
    /**
     * Null is allowed and stored unchanged; the event does not interpret it.
     */
    private final String worldName;
    private final PermissionAction action;
    /**
     * Starts false; any listener, including a later one, may reset it through setCancelled.
     */
    private boolean cancelled = false;

    public PlayerPermissionChangeEvent(@NotNull UUID player, @NotNull String permissionNode,
                                        @Nullable String worldName, @NotNull PermissionAction action) {
        this.player = player;
        this.permissionNode = permissionNode;
        this.worldName = worldName;
        this.action = action;
    }

    @NotNull
    public UUID getPlayer() { return player; }

    @NotNull
    public String getPermissionNode() { return permissionNode; }

    @Nullable
    public String getWorldName() { return worldName; }

    @NotNull
    public PermissionAction getAction() { return action; }

    @Override
    public boolean isCancelled() { return cancelled; }

    @Override
    public void setCancelled(boolean cancel) { this.cancelled = cancel; }

    @Override
    @NotNull
    public HandlerList getHandlers() { return HANDLERS; }

    @NotNull
    public static HandlerList getHandlerList() { return HANDLERS; }

    /**
     * Shared with GroupPermissionChangeEvent, whose getAction returns this same type.
     */
    public enum PermissionAction {
        GRANTED, REVOKED
    }
}
