/*
 * Reports a change to a group's prefix, suffix or custom meta value, carrying the old and new
 * text, an optional key and an optional world. It borrows the MetaType enum from
 * PlayerMetaChangeEvent, so both meta events share one set of kinds, and a change to that enum
 * affects both. Listeners may cancel; the firing code decides what that means.
 */
package com.talbevan.olavault.api.events;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fired when group meta (prefix, suffix, custom) is changed.
 * Cancellable.
 */
public class GroupMetaChangeEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final String group;
    private final PlayerMetaChangeEvent.MetaType metaType;
    /**
     * Nullable and stored as given; the constructor does not tie a null or non-null key to any
     * particular MetaType.
     */
    private final String metaKey;
    /**
     * Either value may be null, and the two are never compared, so equal values pass through
     * unchanged.
     */
    private final String oldMeta;
    private final String newMeta;
    private final String worldName;
    private boolean cancelled = false;

    public GroupMetaChangeEvent(@NotNull String group, @NotNull PlayerMetaChangeEvent.MetaType metaType,
                                 @Nullable String metaKey, @Nullable String oldMeta,
                                 @Nullable String newMeta, @Nullable String worldName) {
        this.group = group;
        this.metaType = metaType;
        this.metaKey = metaKey;
        this.oldMeta = oldMeta;
        this.newMeta = newMeta;
        this.worldName = worldName;
    }

    @NotNull
    public String getGroup() { return group; }

    @NotNull
    public PlayerMetaChangeEvent.MetaType getMetaType() { return metaType; }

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
}
