// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    BOLD, GRAY, GREEN, RED, YELLOW;

    // the section sign and this format's code
    @Override
    public String toString() { return "\u00a7" + "l7ace".charAt(ordinal()); }
}
