/*
 * Snapshots a list of blocks into one copied block each, kept in the same order as the given list.
 */
package talrorix.copypastechunks;

import java.util.ArrayList;

import org.bukkit.block.Block;

public class CopiedChunkDataContainer {
    public ArrayList<CopiedBlockDataContainer> blocks;


    public CopiedChunkDataContainer(ArrayList<Block> blocksAsArray) {

        this.blocks = new ArrayList<>();

        for(Block b : blocksAsArray) {
            blocks.add(new CopiedBlockDataContainer(b));
        }
    }
}
