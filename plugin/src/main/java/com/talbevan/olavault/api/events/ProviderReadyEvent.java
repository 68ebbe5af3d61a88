/*
 * Announces to Bukkit listeners that a named provider is ready for one service type: economy,
 * permissions or chat. It has no cancel flag, so listeners can only react to it.
 */
package com.talbevan.olavault.api.events;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

/**
 * Fired when a provider for a service type is ready.
 */
public class ProviderReadyEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    /**
     * One of three fixed kinds; supporting a new kind needs a constant added to the enum below.
     */
    private final ServiceType serviceType;
    private final String providerName;

    public ProviderReadyEvent(@NotNull ServiceType serviceType, @NotNull String providerName) {
        this.serviceType = serviceType;
        this.providerName = providerName;
    }

    @NotNull
    public ServiceType getServiceType() { return serviceType; }

    @NotNull
    public String getProviderName() { return providerName; }

    @Override
    @NotNull
    public HandlerList getHandlers() { return HANDLERS; }

    @NotNull
    public static HandlerList getHandlerList() { return HANDLERS; }

    /**
     * Identifies which service type is now ready.
     */
    public enum ServiceType {
        ECONOMY,
        PERMISSIONS,
        CHAT
    }
}
