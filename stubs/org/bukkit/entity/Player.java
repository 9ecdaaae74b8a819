// Stand-in for the server's player.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public abstract class Player extends Entity implements CommandSender {
  public Player(World world) {
    super("PLAYER", world);
  }
}
