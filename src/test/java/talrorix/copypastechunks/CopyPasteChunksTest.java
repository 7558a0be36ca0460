/*
 * Runs the built plug-in inside the console-line Server and checks what it prints, with System.out
 * swapped for an in-memory stream. Each test feeds lines to run, which returns only the text
 * printed during that call. The test compares that text, or the blocks looked up afterwards, with
 * the expected output. Setup has al join and take the wand into inventory slot 0.
 */
package talrorix.copypastechunks;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.junit.*;

// the stand-in server runs the plug-in; al holds the wand
public class CopyPasteChunksTest {
    /**
     * A fresh Server for each test instance, since its constructor points Bukkit at itself and
     * JUnit builds a new instance for every test.
     */
    Server server = new Server();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Player al;

    // what the server printed for these lines
    String run(String... lines) throws Exception {
        // Clears earlier output, including anything printed by direct calls made between runs.
        out.reset();
        for (String line : lines) server.run(line);
        return out.toString("UTF-8");
    }

    @Before
    public void start() throws Exception {
        // Needs the plug-in compiled, with its plugin.yml, before the tests run.
        server.load(new File("target/classes"));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        run("al join", "al /chunkwand");
        al = server.players.get("al");
    }

    @Test
    public void joinSendsResourcePack() throws Exception {
        assertEquals("bo is sent the resource pack https://resourcepack.example/pack.zip?dl=1\n", run("bo join"));
    }

    @Test
    public void chunkwandIsForPlayersWithoutArguments() throws Exception {
        assertEquals(1234567, al.getInventory().getItem(0).getItemMeta().getCustomModelData());
        assertEquals("[CONSOLE] " + ChatColor.RED + "This command can only be used by players!\n[al] " + ChatColor.RED
                + "Invalid Usage. Please try:\n[al] " + ChatColor.GREEN + "/chunkwand\n", run("/chunkwand", "al /copypastechunks:chunkwand x"));
    }

    @Test
    public void wandOpensScreenThatLocksOtherSlots() throws Exception {
        assertEquals("al swings the main hand\nal sees Copy/Paste Chunk\nthe click is cancelled\n", run("al use", "al click 0"));
        al.getInventory().getItem(0).getItemMeta().setCustomModelData(1);
        assertEquals("", run("al use"));
    }

    @Test
    public void pasteBringsBlocksAndTileStatesAndLiftsPlayer() throws Exception {
        run("set 3 9 3 CHEST", "put 3 9 3 0 DIAMOND", "set 1 9 1 FURNACE", "set 2 9 1 BREWING_STAND", "set 4 9 1 SPAWNER");
        Furnace f = (Furnace) server.world.getBlockAt(1, 9, 1).getState();
        f.setBurnTime((short) 7);
        f.setCookTime((short) 8);
        // getState returns a copy, so update(true) is what writes these values back to the block.
        f.update(true);
        BrewingStand b = (BrewingStand) server.world.getBlockAt(2, 9, 1).getState();
        b.setBrewingTime(9);
        b.setFuelLevel(10);
        b.update(true);
        CreatureSpawner s = (CreatureSpawner) server.world.getBlockAt(4, 9, 1).getState();
        s.setSpawnedType(EntityType.ZOMBIE);
        s.update(true);
        // Slot 3 copies and slot 5 pastes. The tp to x 19 puts al in chunk 1 (19 >> 4 = 1), so
        // each block moves 16 along x. The expected y of 10 is one above the pasted chest at y 9,
        // the highest block in that column.
        assertTrue(run("al use", "al click 3", "al tp 19 20 3", "al use", "al click 5").contains("al is at 19.0 10.0 3.0\n[al] " + ChatColor.GREEN + "Chunk has been pasted!"));
        assertEquals("CHEST 0:DIAMOND\nFURNACE burn 7 cook 8\nBREWING_STAND brewing 9 fuel 10\nSPAWNER ZOMBIE\n",
                run("look 19 9 3", "look 17 9 1", "look 18 9 1", "look 20 9 1"));
    }

    @Test
    public void pasteNeedsCopyAndLiftsNoCreativeOrNetherPlayer() throws Exception {
        assertTrue(run("al use", "al click 5").contains(ChatColor.RED + "You have not copied a chunk!"));
        al.setGameMode(GameMode.CREATIVE);
        assertFalse(run("al use", "al click 3", "al use", "al click 5").contains(" is at "));
        al.setGameMode(GameMode.ADVENTURE);
        al.teleport(new Location(new World(World.Environment.NETHER), 0, 0, 0));
        assertFalse(run("al use", "al click 5").contains(" is at "));
    }
}
