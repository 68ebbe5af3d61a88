// Stand-in for the Bukkit API (no registry here serves it): the server a plug-in runs in.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    PluginManager getPluginManager();

    ServicesManager getServicesManager();

    BukkitScheduler getScheduler();

    /** Runs a command line (without the slash) as the sender; false when no command has that name. */
    boolean dispatchCommand(CommandSender sender, String commandLine);

    boolean getOnlineMode();

    String getVersion();

    String getName();

    Collection<?> getOnlinePlayers();
}
