// Bukkit API stand-in.
package org.bukkit.block;

import lombok.Getter;
import org.bukkit.inventory.Inventory;

public class Container extends TileState {
    @Getter Inventory snapshotInventory;

    Container(int size) { snapshotInventory = new Inventory(size, null); }

    // the block's own inventory
    public Inventory getInventory() { return ((Container) block.state).snapshotInventory; }

    @Override
    BlockState copy() {
        Container c = (Container) super.copy();
        c.snapshotInventory = snapshotInventory.copy();
        return c;
    }

    @Override
    public String toString() { return super.toString() + snapshotInventory; }
}
