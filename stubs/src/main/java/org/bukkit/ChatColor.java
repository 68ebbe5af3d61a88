// Stand-in for the Bukkit API (no registry here serves it): the chat colours the plug-in uses.
package org.bukkit;

public enum ChatColor {
    RED('c'), GOLD('6'), GREEN('a'), WHITE('f'), GRAY('7');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
