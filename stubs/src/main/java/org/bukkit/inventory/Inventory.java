// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public record Inventory(ItemStack[] items, String title) {
    public Inventory(int size, String title) { this(new ItemStack[size], title); }

    public int getSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }
    public String getTitle() { return title; }
    public Inventory copy() { return new Inventory(items.clone(), title); }

    public void addItem(ItemStack item) {
        // Fills the first empty slot only; Bukkit also merges stacks and returns leftovers.
        int i = Arrays.asList(items).indexOf(null);
        if (i >= 0) items[i] = item;
    }

    @Override
    public String toString() {
        String s = "";
        for (int i = 0; i < items.length; i++) if (items[i] != null) s += " " + i + ":" + items[i].getType();
        return s;
    }
}
