// Bukkit API stand-in.
package org.bukkit.block;

import lombok.*;

@Getter @Setter
public class BrewingStand extends Container {
    int brewingTime, fuelLevel;

    BrewingStand() { super(5); }

    @Override
    public String toString() { return super.toString() + " brewing " + brewingTime + " fuel " + fuelLevel; }
}
