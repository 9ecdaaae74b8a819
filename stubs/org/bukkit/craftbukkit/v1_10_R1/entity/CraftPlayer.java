// Stand-in for the server's player.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import java.util.List;

import net.minecraft.server.v1_10_R1.EntityPlayer;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
  EntityPlayer handle;
  List<String> permissions;

  public CraftPlayer(String name, World world, List<String> permissions) {
    super(world);
    handle = new EntityPlayer(name);
    this.permissions = permissions;
  }

  public EntityPlayer getHandle() {
    return handle;
  }

  public void sendMessage(String message) {
    handle.playerConnection.sendPacket(message);
  }

  /**
   * Only listed names count; the server also applies defaults and operator status.
   */
  public boolean hasPermission(String name) {
    return permissions.contains(name);
  }
}
