/*
 * Reports a player's primary group moving from an old group to a new one, with a cancel flag that
 * Bukkit listeners can set. The old group is nullable while the new one is not, so a listener must
 * handle a null old value. The constructor itself checks neither.
 */
package com.talbevan.olavault.api.events;

import java.util.UUID;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fired when a player primary group is changed.
 * Cancellable.
 */
public class PlayerPrimaryGroupChangeEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final UUID player;
    /**
     * Nullable, so the event can carry a change where no previous primary group was given;
     * equality with the new group is not checked.
     */
    private final String oldPrimaryGroup;
    private final String newPrimaryGroup;
    private boolean cancelled = false;

    public PlayerPrimaryGroupChangeEvent(@NotNull UUID player, @Nullable String oldPrimaryGroup,
                                          @NotNull String newPrimaryGroup) {
        this.player = player;
        this.oldPrimaryGroup = oldPrimaryGroup;
        this.newPrimaryGroup = newPrimaryGroup;
    }

    @NotNull
    public UUID getPlayer() { return player; }

    @Nullable
    public String getOldPrimaryGroup() { return oldPrimaryGroup; }

    @NotNull
    public String getNewPrimaryGroup() { return newPrimaryGroup; }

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
