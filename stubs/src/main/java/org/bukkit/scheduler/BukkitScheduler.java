// Stand-in for the Bukkit API (no registry here serves it): runs plug-in tasks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /** Runs the task on the server thread. */
    BukkitTask runTask(Plugin plugin, Runnable task);

    /** Runs the task off the server thread. */
    BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task);
}
