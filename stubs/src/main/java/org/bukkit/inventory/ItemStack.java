// Bukkit API stand-in.
package org.bukkit.inventory;

import lombok.*;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

@Getter
public class ItemStack {
    final Material type;
    @Setter ItemMeta itemMeta = new ItemMeta();

    public ItemStack(Material type) { this.type = type; }
    /**
     * The amount is ignored here.
     */
    public ItemStack(Material type, int amount) { this(type); }
}
