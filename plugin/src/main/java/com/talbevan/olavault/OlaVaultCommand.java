/*
 * Shows a sender holding olavault.admin which economy, permissions and chat providers OlaVault
 * currently resolves. Each lookup goes through OlaVault's static getters, which return the cached
 * provider or query the Bukkit services manager, so the output matches what other plugins would
 * receive.
 */
package com.talbevan.olavault;

import com.talbevan.olavault.api.Chat;
import com.talbevan.olavault.api.Economy;
import com.talbevan.olavault.api.OlaVault;
import com.talbevan.olavault.api.Permissions;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class OlaVaultCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Returning true after the denial message stops Bukkit from also printing the command's
        // usage text.
        if (!sender.hasPermission("olavault.admin")) {
            sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
            return true;
        }

        sender.sendMessage(ChatColor.GOLD + "--- OlaVault API Status ---");

        // Null here means no Economy registration exists with the services manager; the same check
        // repeats below for permissions and chat.
        Economy eco = OlaVault.getEconomy();
        if (eco != null) {
            sender.sendMessage(ChatColor.GREEN + "Economy: " + ChatColor.WHITE + eco.getName() + " (Active)");
        } else {
            sender.sendMessage(ChatColor.RED + "Economy: None");
        }

        Permissions perms = OlaVault.getPermissions();
        if (perms != null) {
            sender.sendMessage(ChatColor.GREEN + "Permissions: " + ChatColor.WHITE + perms.getName() + " (Active)");
        } else {
            sender.sendMessage(ChatColor.RED + "Permissions: None");
        }

        Chat chat = OlaVault.getChat();
        if (chat != null) {
            sender.sendMessage(ChatColor.GREEN + "Chat: " + ChatColor.WHITE + chat.getName() + " (Active)");
        } else {
            sender.sendMessage(ChatColor.RED + "Chat: None");
        }

        sender.sendMessage(ChatColor.GRAY + "Powered by OlaVault (Replacement for Legacy Vault)");
        // Always true, because the command takes no arguments that could be misused.
        return true;
    }
}
