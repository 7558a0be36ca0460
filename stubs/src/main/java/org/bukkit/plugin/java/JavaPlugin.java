// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.command.*;

public class JavaPlugin {
    public void onEnable() { }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
}
