// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

import lombok.Setter;

@Setter
public class ItemMeta {
    String displayName;
    List<String> lore;
    Integer customModelData;

    public boolean hasCustomModelData() { return customModelData != null; }
    public int getCustomModelData() { return customModelData; }
}
