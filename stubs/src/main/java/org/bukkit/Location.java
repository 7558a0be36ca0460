// Bukkit API stand-in.
package org.bukkit;

import lombok.*;

@AllArgsConstructor
public class Location {
    @Getter World world;
    double x;
    @Setter double y;
    double z;

    public Chunk getChunk() { return new Chunk(world, (int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4); }

    @Override
    public Location clone() { return new Location(world, x, y, z); }

    /**
     * Bukkit's format differs; here just the three coordinates.
     */
    @Override
    public String toString() { return x + " " + y + " " + z; }
}
