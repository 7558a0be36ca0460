// Bukkit API stand-in.
package org.bukkit.block;

import lombok.*;
import org.bukkit.entity.EntityType;

@Getter @Setter
public class CreatureSpawner extends TileState {
    EntityType spawnedType = EntityType.PIG;

    @Override
    public String toString() { return super.toString() + " " + spawnedType; }
}
