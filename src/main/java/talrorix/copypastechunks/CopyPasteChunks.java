/*
 * Adds a wand item that opens a nine-slot menu for copying the chunk a player stands in and
 * pasting it into whatever chunk they stand in later. A right click with the wand opens the menu,
 * and the menu's click handler routes the COPY and PASTE slots to copyChunk and pasteChunk. Those
 * two share the copiedChunks map keyed by player UUID, so each player holds at most one copy.
 * Pasting sets block data at once, restores inventories, timers and spawner types one tick later,
 * then may lift the player to the surface.
 */
package talrorix.copypastechunks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BrewingStand;
import org.bukkit.block.Container;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.Furnace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class CopyPasteChunks extends JavaPlugin implements Listener {

    /**
     * Holds one copied chunk per player; copyChunk replaces the entry, and pasteChunk reads it
     * without removing it, so one copy can be pasted again and again.
     */
    public HashMap<UUID, CopiedChunkDataContainer> copiedChunks;

    @Override
    public void onEnable() {

        // Registering this object as a listener is what makes the @EventHandler methods receive
        // events; the map must exist before copy or paste runs.
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        this.copiedChunks = new HashMap<>();

    }

    @EventHandler
    public void onClick(PlayerInteractEvent event) {

        // Fires on a right click at a block while an item is held, or on any right click in air,
        // and only when that item is a stick.
        if(((event.hasItem() && event.getAction() == Action.RIGHT_CLICK_BLOCK) || event.getAction() == Action.RIGHT_CLICK_AIR) && event.getItem().getType() == Material.STICK) {

            // A plain stick is not enough: the custom model data must match the value giveWand
            // writes, which is what marks the wand.
            if(event.getItem().getItemMeta().hasCustomModelData() && event.getItem().getItemMeta().getCustomModelData() == 1234567) {
                event.getPlayer().swingMainHand();

                openGUI(event.getPlayer());
            }
        }
    }

    public void openGUI(Player p) {
        // The title is the menu's identity: the InventoryClickEvent handler matches this exact
        // string, so both must change together.
        Inventory inv = Bukkit.createInventory(null, 9, "Copy/Paste Chunk");

        // Slot 3 becomes COPY, slot 5 becomes PASTE, and every other slot gets a gray filler pane.
        for(int i = 0; i < 9; i++) {
            if(i == 3) {
                ItemStack stack = new ItemStack(Material.LIME_STAINED_GLASS_PANE);

                ItemMeta meta = stack.getItemMeta();

                meta.setDisplayName("" + ChatColor.BOLD + ChatColor.GREEN + "COPY");

                stack.setItemMeta(meta);

                inv.setItem(i, stack);
            } else if (i == 5) {
                ItemStack stack = new ItemStack(Material.LIME_STAINED_GLASS_PANE);

                ItemMeta meta = stack.getItemMeta();

                meta.setDisplayName("" + ChatColor.BOLD + ChatColor.GREEN + "PASTE");

                stack.setItemMeta(meta);

                inv.setItem(i, stack);
            } else {
                inv.setItem(i, new ItemStack(Material.GRAY_STAINED_GLASS_PANE));
            }
        }

        p.openInventory(inv);
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // Only clicks in a view with the menu's title, made by a player, are handled; all others
        // pass through untouched.
        if("Copy/Paste Chunk".equals(event.getView().getTitle()) && event.getWhoClicked() instanceof Player) {

            Player p = (Player)event.getWhoClicked();
            Integer slot = event.getRawSlot();

            // Clicks on slots 3 and 5 run their action and close the menu; other clicks in the low
            // slot range are only cancelled, so the panes cannot be taken out.
            if(slot == 3) {
                event.setCancelled(true);
                this.copyChunk(p);
                p.closeInventory();
            } else if (slot == 5) {
                event.setCancelled(true);
                this.pasteChunk(p);
                p.closeInventory();
            } else if (slot >= 0 && slot <= 9) {
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // Sends every joining player the resource pack at the fixed address.
        event.getPlayer().setResourcePack("https://resourcepack.example/pack.zip?dl=1");
    }

    public void copyChunk(Player p) {

        // Collects all 16 x 16 x 256 = 65536 blocks of the player's current chunk, with y as the
        // outermost loop, using chunk-relative coordinates.
        ArrayList<Block> blocks = new ArrayList<>();

        for(int y = 0; y < 256; y++) {
            for(int x = 0; x < 16; x++) {
                for(int z = 0; z < 16; z++) {
                    blocks.add(p.getLocation().getChunk().getBlock(x, y, z));
                }
            }
        }

        UUID uuid = p.getUniqueId();

        // The new snapshot replaces any earlier copy held for this player.
        this.copiedChunks.remove(uuid);

        this.copiedChunks.put(uuid, new CopiedChunkDataContainer(blocks));

        p.sendMessage(ChatColor.GREEN + "Chunk has been copied!");
    }

    public void pasteChunk(Player p) {

        UUID uuid = p.getUniqueId();

        // Without a stored copy, the else branch only reports the error.
        if(this.copiedChunks.get(uuid) != null) {

            CopiedChunkDataContainer ccdc = this.copiedChunks.get(uuid);

            for(CopiedBlockDataContainer cbdc : ccdc.blocks) {
                // The stored chunk-relative x, y and z are applied to the chunk the player stands
                // in now, so the copy lands at the same positions inside a different chunk.
                Block b = p.getLocation().getChunk().getBlock(cbdc.x, cbdc.y, cbdc.z);
                // Block data is written at once, but tile state is restored by a separate task for
                // each block, delayed one tick; each task captures its own b and cbdc.
                b.setBlockData(cbdc.blockData);

                // restore tile entity state one tick later, once the block exists
                Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                    @Override
                    public void run() {
                        // A non-empty contents map only comes from a Container at copy time, which
                        // is what the cast relies on; furnace and brewing values are only set when
                        // the copied container was one of those.
                        if(cbdc.contents.size() != 0) {
                            Container c = (Container)b.getState();

                            // Each slot is written into the snapshot inventory and pushed to the
                            // world with a forced update.
                            for(int i : cbdc.contents.keySet()) {
                                c.getSnapshotInventory().setItem(i, cbdc.contents.get(i));
                                c.update(true);
                            }

                            if(cbdc.burnTime != null && cbdc.cookTime != null) {
                                Furnace f = (Furnace)c;
                                f.setBurnTime(cbdc.burnTime);
                                f.setCookTime(cbdc.cookTime);
                                c.update(true);
                            } else if (cbdc.brewingTime != null && cbdc.fuelLevel != null) {
                                BrewingStand stand = (BrewingStand)c;

                                stand.setBrewingTime(cbdc.brewingTime);
                                stand.setFuelLevel(cbdc.fuelLevel);
                                c.update(true);
                            }
                        }

                        // spawnedType is only non-null for blocks that were spawners when copied.
                        if(cbdc.spawnedType != null) {
                            CreatureSpawner spawner = (CreatureSpawner)b.getState();
                            spawner.setSpawnedType(cbdc.spawnedType);
                            spawner.update(true);
                        }
                    }
                }, 1L);
            }

            // teleport to the top only in survival or adventure, outside the nether
            if((p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE) && p.getWorld().getEnvironment() != World.Environment.NETHER) {
                Location loc = p.getLocation();

                // Places the player one block above the highest block at their x and z; for
                // example, a top block at y 70 puts them at y 71.
                loc.setY(p.getWorld().getHighestBlockYAt(loc) + 1);

                p.teleport(loc);
            }

            p.sendMessage(ChatColor.GREEN + "Chunk has been pasted!");

        } else {
            p.sendMessage(ChatColor.RED + "You have not copied a chunk!");
        }
    }

    public void giveWand(Player p) {

        // The wand is a single stick carrying a name, lore and the custom model data that the
        // interact handler checks.
        ItemStack wandStack = new ItemStack(Material.STICK, 1);

        ItemMeta meta = wandStack.getItemMeta();

        meta.setDisplayName(ChatColor.YELLOW + "Chunk Wand");

        meta.setCustomModelData(1234567);

        ArrayList<String> lore = new ArrayList<>();

        lore.add(ChatColor.GRAY + "Use this wand to copy and paste chunks!");

        meta.setLore(lore);

        wandStack.setItemMeta(meta);

        p.getInventory().addItem(wandStack);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Accepts the command by its plain or plugin-prefixed label; any other label does nothing.
        if(label.equals("chunkwand") || label.equals("copypastechunks:chunkwand")) {
            if(args.length == 0) {
                if(sender instanceof Player) {
                    this.giveWand((Player)sender);
                } else {
                    sender.sendMessage(ChatColor.RED + "This command can only be used by players!");
                }
            } else {
                sender.sendMessage(ChatColor.RED + "Invalid Usage. Please try:");
                sender.sendMessage(ChatColor.GREEN + "/chunkwand");
            }
        }

        // Always returns true, so the server never prints the command's usage text, even for other
        // labels or bad arguments.
        return true;
    }
}
