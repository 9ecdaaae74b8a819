// Stand-in for the server's start, as the README tells.
package org.bukkit.craftbukkit;

import java.util.*;

import org.bukkit.*;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {
  public static void main(String[] args) throws Exception {
    Bukkit.setServer(new Bukkit());
    JavaPlugin plugin = (JavaPlugin) Class.forName(JavaPlugin.resource("plugin.yml").getString("main")).newInstance();
    plugin.init(args.length > 0 ? args[0] : "plugins");
    plugin.onEnable();
    for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
      // Unlike the server, this replays standard input line by line: name, world, comma-separated
      // permissions, then a target or a slash command.
      String[] word = in.nextLine().split(" ", 4), command = word[3].substring(1).split(" ");
      CraftPlayer player = new CraftPlayer(word[0], new World(word[1]), Arrays.asList(word[2].split(",")));
      if (word[3].startsWith("/")) {
        plugin.getCommand(command[0]).execute(player, command[0], Arrays.copyOfRange(command, 1, command.length));
      } else {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(player, new Entity(word[3], player.getWorld()));
        Bukkit.getServer().getPluginManager().callEvent(event);
        System.out.println(word[0] + " hit " + word[3] + ": " + (event.isCancelled() ? "cancelled" : "damaged"));
      }
    }
  }
}
