/*
 * Reports a change to a player's prefix, suffix or custom meta, with a cancel flag for Bukkit
 * listeners. It carries the old and new text, an optional key and an optional world. Its MetaType
 * enum is also used by GroupMetaChangeEvent, so adding or renaming a constant changes both events.
 * Every field except the flag is final.
 */
package com.talbevan.olavault.api.events;

import java.util.UUID;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fired when player meta (prefix, suffix, custom) is changed.
 * Cancellable.
 */
public class PlayerMetaChangeEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final UUID player;
    private final MetaType metaType;
    /**
     * Nullable for every MetaType; the constructor does not require a key when the type is CUSTOM.
     */
    private final String metaKey;
    private final String oldMeta;
    /**
     * Old and new values are both nullable and are not compared, so a listener sees exactly what
     * the caller passed.
     */
    private final String newMeta;
    private final String worldName;
    private boolean cancelled = false;

    public PlayerMetaChangeEvent(@NotNull UUID player, @NotNull MetaType metaType,
                                  @Nullable String metaKey, @Nullable String oldMeta,
                                  @Nullable String newMeta, @Nullable String worldName) {
        this.player = player;
        this.metaType = metaType;
        this.metaKey = metaKey;
        this.oldMeta = oldMeta;
        this.newMeta = newMeta;
        this.worldName = worldName;
    }

    @NotNull
    public UUID getPlayer() { return player; }

    @NotNull
    public MetaType getMetaType() { return metaType; }

    @Nullable
    public String getMetaKey() { return metaKey; }

    @Nullable
    public String getOldMeta() { return oldMeta; }

    @Nullable
    public String getNewMeta() { return newMeta; }

    @Nullable
    public String getWorldName() { return worldName; }

    @Override
    public boolean isCancelled() { return cancelled; }

    @Override
    public void setCancelled(boolean cancel) { this.cancelled = cancel; }

    @Override
    @NotNull
    public HandlerList getHandlers() { return HANDLERS; }

    @NotNull
    public static HandlerList getHandlerList() { return HANDLERS; }

    public enum MetaType {
        PREFIX, SUFFIX, CUSTOM
    }
}
