/*
 * Captures one block as a chunk-relative snapshot: its block data, its position reduced to
 * coordinates inside its chunk, and, for tile blocks, the extra state needed to rebuild it.
 * Container inventories are copied slot by slot, with furnace and brewing stand timers added on
 * top, and spawners record their spawned entity type. Fields that do not apply stay null or empty,
 * and the paste step tests exactly that to decide what to restore.
 */
package talrorix.copypastechunks;

import java.util.HashMap;

import org.bukkit.block.Block;
import org.bukkit.block.BrewingStand;
import org.bukkit.block.Container;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.Furnace;
import org.bukkit.block.TileState;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class CopiedBlockDataContainer {

    public BlockData blockData;

    /**
     * Maps slot index to item for every slot of a container's snapshot inventory; it stays empty
     * for any other block, which marks it as having no inventory to restore.
     */
    public HashMap<Integer, ItemStack> contents;

    public Short burnTime;
    public Short cookTime;

    public Integer brewingTime;
    public Integer fuelLevel;

    public EntityType spawnedType;

    public Integer x;
    public Integer y;
    public Integer z;

    public CopiedBlockDataContainer(Block b) {
        this.blockData = b.getBlockData();
        this.contents = new HashMap<>();
        this.burnTime = null;
        this.cookTime = null;
        this.brewingTime = null;
        this.fuelLevel = null;
        this.spawnedType = null;

        this.x = b.getX();
        this.y = b.getY();
        this.z = b.getZ();

        // keep only the position relative to the chunk
        x = x & 0xf;
        // For example, x = -17 masks to 15, because & 0xf keeps the low four bits of the
        // two's-complement value, so negative world coordinates still land in 0..15.
        z = z & 0xf;
        y = y & 0xff;

        // Containers are checked first; any other tile entity falls to the TileState branch, where
        // only spawners record extra data.
        if (b.getState() instanceof Container) {

            Container c = (Container) b.getState();

            for(int i = 0; i < c.getSnapshotInventory().getSize(); i++) {
                contents.put(i, c.getSnapshotInventory().getItem(i));
            }

            if(c instanceof Furnace) {
                Furnace f = (Furnace)c;

                this.burnTime = f.getBurnTime();
                this.cookTime = f.getCookTime();
            } else if (c instanceof BrewingStand) {
                BrewingStand bs = (BrewingStand)c;

                this.brewingTime = bs.getBrewingTime();
                this.fuelLevel = bs.getFuelLevel();
            }

        } else if(b.getState() instanceof TileState) {

            if(b.getState() instanceof CreatureSpawner) {
                CreatureSpawner cs = (CreatureSpawner)b.getState();

                this.spawnedType = cs.getSpawnedType();
            }
        }
    }
}
