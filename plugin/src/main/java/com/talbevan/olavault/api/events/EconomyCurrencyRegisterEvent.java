/*
 * Passes the id of a newly registered currency to Bukkit listeners; the event can only be observed
 * and holds nothing else.
 */
package com.talbevan.olavault.api.events;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

/**
 * Fired when a new currency is registered.
 */
public class EconomyCurrencyRegisterEvent extends Event {

    /**
     * Class-wide handler list; the instance and static accessors must return the same object for
     * dispatch to reach registered listeners.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    private final String currencyId;

    public EconomyCurrencyRegisterEvent(@NotNull String currencyId) {
        this.currencyId = currencyId;
    }

    @NotNull
    public String getCurrencyId() { return currencyId; }

    @Override
    @NotNull
    public HandlerList getHandlers() { return HANDLERS; }

    @NotNull
    public static HandlerList getHandlerList() { return HANDLERS; }
}
