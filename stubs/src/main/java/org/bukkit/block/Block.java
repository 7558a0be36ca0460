// Bukkit API stand-in.
package org.bukkit.block;

import lombok.Getter;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

@Getter
public class Block {
    final int x, y, z;
    BlockState state;

    public Block(int x, int y, int z) { this.x = x; this.y = y; this.z = z; setBlockData(new BlockData(Material.AIR)); }

    public BlockData getBlockData() { return state.data; }
    public BlockState getState() { return state.copy(); }

    // the block gets the fresh default state of its material
    public void setBlockData(BlockData data) {
        Material m = data.getMaterial();
        // Only these four materials get tile states; Bukkit has many more, such as hoppers.
        state = m == Material.CHEST ? new Container(27) : m == Material.FURNACE ? new Furnace()
                : m == Material.BREWING_STAND ? new BrewingStand() : m == Material.SPAWNER ? new CreatureSpawner() : new BlockState();
        state.block = this;
        state.data = data;
    }
}
