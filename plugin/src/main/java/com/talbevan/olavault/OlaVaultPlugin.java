/*
 * Plugin entry point that connects the Bukkit services manager to OlaVault's static provider
 * cache. On enable it registers itself as a listener, wires the olavault command, adds metrics pie
 * charts of the current provider names, starts a version check, then fires a ProviderReadyEvent
 * for each of the three services already registered. Afterwards, a register or unregister event
 * for Economy, Permissions or Chat clears the matching cache entry so the next getter call queries
 * the services manager again; registrations also log the provider and fire ProviderReadyEvent.
 */
package com.talbevan.olavault;

import com.talbevan.olavault.api.Chat;
import com.talbevan.olavault.api.Economy;
import com.talbevan.olavault.api.OlaVault;
import com.talbevan.olavault.api.Permissions;
import com.talbevan.olavault.api.events.ProviderReadyEvent;
import org.bstats.bukkit.Metrics;
import org.bstats.charts.SimplePie;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServiceRegisterEvent;
import org.bukkit.event.server.ServiceUnregisterEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public class OlaVaultPlugin extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        // Register Events
        getServer().getPluginManager().registerEvents(this, this);

        // Register Commands
        getCommand("olavault").setExecutor(new OlaVaultCommand());

        // Metrics
        int pluginId = 0;
        Metrics metrics = new Metrics(this, pluginId);

        // Custom Charts
        metrics.addCustomChart(new SimplePie("economy_provider", () -> {
            // The metrics library calls this callable when it gathers data, not here, so it
            // reports whichever provider is current at that later time, or "None".
            Economy eco = OlaVault.getEconomy();
            return eco != null ? eco.getName() : "None";
        }));

        metrics.addCustomChart(new SimplePie("permissions_provider", () -> {
            Permissions perms = OlaVault.getPermissions();
            return perms != null ? perms.getName() : "None";
        }));

        metrics.addCustomChart(new SimplePie("chat_provider", () -> {
            Chat chat = OlaVault.getChat();
            return chat != null ? chat.getName() : "None";
        }));

        // update checker
        UpdateChecker updater = new UpdateChecker(this, "Talbevan", "OlaVault");
        // The callback compares the fetched version string for exact equality, so any difference,
        // for example "1.2.0" running against "1.3.0" fetched, logs the two warnings.
        updater.getVersion(version -> {
            if (!this.getDescription().getVersion().equals(version)) {
                getLogger().warning("There is a new update available for OlaVault! You are running v" + this.getDescription().getVersion() + " but v" + version + " is available.");
                getLogger().warning("Download it at: https://plugins.example/OlaVault");
            }
        });

        getLogger().info("OlaVault API has been enabled. Waiting for service providers...");

        // Check initial state
        checkAndFireReady(Economy.class, ProviderReadyEvent.ServiceType.ECONOMY);
        checkAndFireReady(Permissions.class, ProviderReadyEvent.ServiceType.PERMISSIONS);
        checkAndFireReady(Chat.class, ProviderReadyEvent.ServiceType.CHAT);
    }

    /**
     * Providers that registered before this listener existed raised no event this plugin saw, so
     * this announces them. Nothing fires when the class has no registration; otherwise the event
     * names the plugin owning the registration getRegistration returns.
     */
    private void checkAndFireReady(Class<?> serviceClass, ProviderReadyEvent.ServiceType type) {
        RegisteredServiceProvider<?> rsp = getServer().getServicesManager().getRegistration(serviceClass);
        if (rsp != null) {
            getServer().getPluginManager().callEvent(new ProviderReadyEvent(type, rsp.getPlugin().getName()));
        }
    }

    @Override
    public void onDisable() {
        getLogger().info("OlaVault API has been disabled.");
    }

    @EventHandler
    public void onServiceRegister(@NotNull ServiceRegisterEvent event) {
        Class<?> service = event.getProvider().getService();

        if (service == Economy.class || service == Permissions.class || service == Chat.class) {
            // Clearing first makes the next getter call query the services manager again and
            // return its current choice, which need not be the provider that just registered.
            OlaVault.uncache(service);
            String pluginName = event.getProvider().getPlugin().getName();
            getLogger().info("Recognized new " + service.getSimpleName() + " Provider: " + pluginName);

            ProviderReadyEvent.ServiceType type = null;
            if (service == Economy.class) {
                type = ProviderReadyEvent.ServiceType.ECONOMY;
            } else if (service == Permissions.class) {
                type = ProviderReadyEvent.ServiceType.PERMISSIONS;
            } else if (service == Chat.class) {
                type = ProviderReadyEvent.ServiceType.CHAT;
            }
            // The outer check guarantees one branch above matched, so type is never null here.
            getServer().getPluginManager().callEvent(new ProviderReadyEvent(type, pluginName));
        }
    }

    @EventHandler
    public void onServiceUnregister(@NotNull ServiceUnregisterEvent event) {
        Class<?> service = event.getProvider().getService();
        if (service == Economy.class || service == Permissions.class || service == Chat.class) {
            // After this, getters return whatever provider is still registered, or null if none
            // is; unlike registration, no event is fired.
            OlaVault.uncache(service);
            getLogger().warning("The provider for " + service.getSimpleName() + " has unregistered!");
        }
    }
}
