// Bukkit API stand-in.
package org.bukkit.block;

import lombok.*;

@Getter @Setter
public class Furnace extends Container {
    short burnTime, cookTime;

    Furnace() { super(3); }

    @Override
    public String toString() { return super.toString() + " burn " + burnTime + " cook " + cookTime; }
}
