// Bukkit API stand-in.
package org.bukkit.command;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class CommandSender {
    protected String name;

    /**
     * Prints to stdout instead of chat.
     */
    public void sendMessage(String text) { System.out.println("[" + name + "] " + text); }
}
