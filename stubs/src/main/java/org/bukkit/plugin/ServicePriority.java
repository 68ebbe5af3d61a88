// Stand-in for the Bukkit API (no registry here serves it): the priority of a service registration, lowest first.
package org.bukkit.plugin;

public enum ServicePriority {
    Lowest, Low, Normal, High, Highest
}
