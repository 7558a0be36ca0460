// Bukkit API stand-in.
package org.bukkit;

import java.util.*;

import lombok.*;
import org.bukkit.block.Block;

@RequiredArgsConstructor
public class World {
    public enum Environment { NORMAL, NETHER }

    @Getter final Environment environment;
    Map<List<Integer>, Block> blocks = new HashMap<>();

    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block(x, y, z)); }

    public int getHighestBlockYAt(Location loc) {
        // Fixed top of 255; Bukkit uses each world's height limit.
        int y = 255;
        while (y > 0 && getBlockAt((int) Math.floor(loc.x), y, (int) Math.floor(loc.z)).getBlockData().getMaterial() == Material.AIR) y--;
        return y;
    }
}
