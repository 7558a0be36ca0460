// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;

import lombok.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
    @Getter Inventory inventory = new Inventory(36, null), openInventory;
    @Getter @Setter GameMode gameMode = GameMode.SURVIVAL;
    Location location;
    String resourcePack;

    public Player(String name, Location location) { super(name); this.location = location; }

    /**
     * Name-based here; Bukkit gives each player their account's UUID.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }

    // what the player would see
    public void teleport(Location loc) { location = loc.clone(); see("is at " + loc); }
    public void openInventory(Inventory inv) { openInventory = inv; see("sees " + inv.getTitle()); }
    public void closeInventory() { openInventory = null; }
    public void swingMainHand() { see("swings the main hand"); }
    public void setResourcePack(String url) { resourcePack = url; see("is sent the resource pack " + url); }

    void see(String what) { System.out.println(name + " " + what); }
}
