// Stand-in for the Bukkit API (no registry here serves it): services that plug-ins provide to one another.
package org.bukkit.plugin;

public interface ServicesManager {
    /** Keeps the registration and fires a ServiceRegisterEvent. */
    <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority);

    /** The highest-priority registration of the service, or null. */
    <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);

    /** Removes that provider's registration of the service and fires a ServiceUnregisterEvent. */
    void unregister(Class<?> service, Object provider);

    /** Removes every registration the plug-in made, firing a ServiceUnregisterEvent for each. */
    void unregisterAll(Plugin plugin);
}
