// Stand-in for the Bukkit API (no registry here serves it): a task handed to the scheduler.
package org.bukkit.scheduler;

public interface BukkitTask {
}
