// Bukkit API stand-in.
package org.bukkit.event.player;

import lombok.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * No clicked block, hand or cancel flag, unlike Bukkit's event.
 */
@Getter @AllArgsConstructor
public class PlayerInteractEvent {
    Player player;
    Action action;
    ItemStack item;

    public boolean hasItem() { return item != null; }
}
