// Stand-in for the server's entity.
package org.bukkit.entity;

import org.bukkit.World;

public class Entity {
  String type;
  World world;

  public Entity(String type, World world) {
    this.type = type;
    this.world = world;
  }

  /**
   * Returns a string; the server's entity returns an EntityType.
   */
  public String getType() {
    return type;
  }

  public World getWorld() {
    return world;
  }
}
