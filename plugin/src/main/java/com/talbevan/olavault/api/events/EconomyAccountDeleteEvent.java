/*
 * Holds a player UUID and a currency id for Bukkit listeners reacting to account deletion. With no
 * cancel flag, listeners can only observe it.
 */
package com.talbevan.olavault.api.events;

import java.util.UUID;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

/**
 * Fired when an economy account is deleted for a player.
 */
public class EconomyAccountDeleteEvent extends Event {

    /**
     * One list for the whole class, returned by both getHandlers and the static getHandlerList,
     * which Bukkit calls to register listeners.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    private final UUID player;
    private final String currencyId;

    public EconomyAccountDeleteEvent(@NotNull UUID player, @NotNull String currencyId) {
        this.player = player;
        this.currencyId = currencyId;
    }

    @NotNull
    public UUID getPlayer() { return player; }

    @NotNull
    public String getCurrencyId() { return currencyId; }

    @Override
    @NotNull
    public HandlerList getHandlers() { return HANDLERS; }

    @NotNull
    public static HandlerList getHandlerList() { return HANDLERS; }
}
