package com.talbevan.olavault.api;

import java.util.concurrent.atomic.AtomicReference;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.jetbrains.annotations.Nullable;

/**
 * Represents the main OlaVault API for retrieving economy, permissions, and chat providers.
 */
public final class OlaVault {

    /**
     * Only successful lookups are cached. A missing provider is not, so the getters keep querying
     * the services manager until one registers.
     */
    private static final AtomicReference<Economy> cachedEconomy = new AtomicReference<>(null);
    private static final AtomicReference<Permissions> cachedPermissions = new AtomicReference<>(null);
    private static final AtomicReference<Chat> cachedChat = new AtomicReference<>(null);

    private OlaVault() {}

    /**
     * Retrieves the economy service provider.
     *
     * @return The registered {@link Economy} provider, or {@code null} if not available.
     */
    @Nullable
    public static Economy getEconomy() {
        var econ = cachedEconomy.get();
        if (econ != null) return econ;

        RegisteredServiceProvider<Economy> rsp = Bukkit.getServicesManager().getRegistration(Economy.class);

        if (rsp != null) {
            // compareAndSet keeps whichever provider a racing thread cached first. This call still
            // returns its own lookup, which can briefly differ from the cached one.
            cachedEconomy.compareAndSet(null, rsp.getProvider());
            return rsp.getProvider();
        }
        return null;
    }

    /**
     * Retrieves the permissions service provider.
     *
     * @return The registered {@link Permissions} provider, or {@code null} if not available.
     */
    @Nullable
    public static Permissions getPermissions() {
        var perms = cachedPermissions.get();
        if (perms != null) return perms;

        RegisteredServiceProvider<Permissions> rsp = Bukkit.getServicesManager().getRegistration(Permissions.class);
        if (rsp != null) {
            cachedPermissions.compareAndSet(null, rsp.getProvider());
            return rsp.getProvider();
        }
        return null;
    }

    /**
     * Retrieves the chat service provider.
     *
     * @return The registered {@link Chat} provider, or {@code null} if not available.
     */
    @Nullable
    public static Chat getChat() {
        var chat = cachedChat.get();
        if (chat != null) return chat;

        RegisteredServiceProvider<Chat> rsp = Bukkit.getServicesManager().getRegistration(Chat.class);
        if (rsp != null) {
            cachedChat.compareAndSet(null, rsp.getProvider());
            return rsp.getProvider();
        }
        return null;
    }

    /**
     * Clears the cached instance of a specific service type.
     * <p>
     * Should be called when a service provider registers or unregisters.
     * </p>
     *
     * @param service The service class to uncache (e.g., Economy.class).
     */
    public static void uncache(Class<?> service) {
        // Any other class is ignored, and its cache stays as it is.
        if (service == Economy.class) cachedEconomy.set(null);
        else if (service == Permissions.class) cachedPermissions.set(null);
        else if (service == Chat.class) cachedChat.set(null);
    }
}
