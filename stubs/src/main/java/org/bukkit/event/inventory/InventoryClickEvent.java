// Bukkit API stand-in.
package org.bukkit.event.inventory;

import lombok.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

@Getter @RequiredArgsConstructor
public class InventoryClickEvent {
    /**
     * A plain Inventory; Bukkit's getView returns an InventoryView.
     */
    final Inventory view;
    final Player whoClicked;
    final int rawSlot;
    @Setter boolean cancelled;
}
