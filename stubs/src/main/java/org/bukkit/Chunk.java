// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public record Chunk(World world, int x, int z) {
    public Block getBlock(int x, int y, int z) { return world.getBlockAt(this.x * 16 + x, y, this.z * 16 + z); }
}
