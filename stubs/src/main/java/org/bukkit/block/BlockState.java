// Bukkit API stand-in.
package org.bukkit.block;

import lombok.SneakyThrows;
import org.bukkit.block.data.BlockData;

public class BlockState implements Cloneable {
    Block block;
    BlockData data;

    /**
     * Ignores force; Bukkit's update(false) fails if the block type changed.
     */
    public void update(boolean force) { block.state = copy(); }

    @SneakyThrows
    BlockState copy() { return (BlockState) clone(); }

    @Override
    public String toString() { return data.getMaterial().name(); }
}
