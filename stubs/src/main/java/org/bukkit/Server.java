// Game server stand-in: loads plug-ins by their plugin.yml, then does the lines typed at its console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.block.*;
import org.bukkit.block.data.BlockData;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// also the plug-in manager and the scheduler
public class Server {
    public World world = new World(World.Environment.NORMAL);
    public Map<String, Player> players = new HashMap<>();
    Map<String, JavaPlugin> commands = new HashMap<>();
    List<Listener> listeners = new ArrayList<>();
    TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
    long tick;

    public Server() { Bukkit.server = this; }

    /**
     * Gives the Server itself here, where Bukkit gives a separate PluginManager.
     */
    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    /**
     * Ignores the plugin and returns no task id, unlike Bukkit, which returns one.
     */
    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.computeIfAbsent(tick + delay, k -> new ArrayList<>()).add(task); }

    // to each @EventHandler method that takes the event
    void callEvent(Object event) throws Exception {
        for (Listener l : listeners) {
            // Handlers run in reflection order; Bukkit sorts them by EventPriority and can skip
            // cancelled events.
            for (Method m : l.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
        }
    }

    // a jar, or a folder of classes, that holds plugin.yml
    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() });
        Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
        for (Object label : ((Map<?, ?>) yml.get("commands")).keySet()) {
            commands.put((String) label, plugin);
            commands.put(yml.get("name").toString().toLowerCase() + ":" + label, plugin);
        }
        plugin.onEnable();
    }

    // one console line, then one tick
    public void run(String line) throws Exception {
        String[] w = line.trim().split(" +");
        Player p = players.get(w[0]);
        if (w[0].startsWith("/")) command(new CommandSender("CONSOLE"), w, 0);
        else if (w[1].startsWith("/")) command(p, w, 1);
        else switch (w[0].matches("set|put|look") ? w[0] : w[1]) {
            case "set" -> block(w).setBlockData(new BlockData(Material.valueOf(w[4])));
            case "put" -> ((Container) block(w).getState()).getInventory().setItem(Integer.parseInt(w[4]), new ItemStack(Material.valueOf(w[5])));
            case "look" -> System.out.println(block(w).getState());
            case "join" -> {
                players.put(w[0], p = new Player(w[0], new Location(world, 0, 64, 0)));
                callEvent(new PlayerJoinEvent(p));
            }
            case "use" -> {
                if (p.getInventory().getItem(0) != null) callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItem(0)));
            }
            case "click" -> {
                if (p.getOpenInventory() == null) break;
                InventoryClickEvent e = new InventoryClickEvent(p.getOpenInventory(), p, Integer.parseInt(w[2]));
                callEvent(e);
                if (e.isCancelled()) System.out.println("the click is cancelled");
                else e.getView().setItem(e.getRawSlot(), null);
            }
            case "tp" -> p.teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
        }
        tick++;
        while (!tasks.isEmpty() && tasks.firstKey() <= tick) tasks.pollFirstEntry().getValue().forEach(Runnable::run);
    }

    Block block(String[] w) { return world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])); }

    void command(CommandSender sender, String[] w, int at) {
        String label = w[at].substring(1);
        // The boolean result is dropped, while Bukkit sends the command's usage text when
        // onCommand returns false.
        if (commands.containsKey(label)) commands.get(label).onCommand(sender, new Command(), label, Arrays.copyOfRange(w, at + 1, w.length));
        else sender.sendMessage("Unknown command.");
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (String jar : args) server.load(new File(jar));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) try { server.run(in.nextLine()); } catch (Exception e) { e.printStackTrace(); }
    }
}
