// Bukkit API stand-in.
package org.bukkit.block;

public class TileState extends BlockState {
}
