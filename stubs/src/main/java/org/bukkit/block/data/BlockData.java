// Bukkit API stand-in.
package org.bukkit.block.data;

import org.bukkit.Material;

/**
 * Holds only the material, unlike Bukkit's full block states.
 */
public record BlockData(Material material) {
    public Material getMaterial() { return material; }
}
