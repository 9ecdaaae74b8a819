/*
 * Handles the /ap command. With no arguments it shows plugin information to any sender. "help" and
 * "reload" require the animalprotect.admin permission; without it the sender gets the configured
 * no-permission message. A reload reruns Main.loadConfig, and the listener reads the new values on
 * its next event. Any other subcommand does nothing.
 */
package me.cyrelia.animalprotect;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor {
  Main plugin;

  public Commands(Main plugin) {
    this.plugin = plugin;
  }

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (cmd.getName().equalsIgnoreCase("ap")) {
      if (args.length == 0) {
        sendInformation(sender);
      } else if (args.length >= 1) {
        if (args[0].equalsIgnoreCase("help")) {
          if (sender.hasPermission("animalprotect.admin")) {
            sendHelpMenu(sender);
          } else {
            sender.sendMessage(Main.ctitle + Main.noperm);
          }
        } else if (args[0].equalsIgnoreCase("reload")) {
          if (sender.hasPermission("animalprotect.admin")) {
            // This replaces the shared static fields, so the new message texts are used in the
            // confirmation sent on the next line.
            plugin.loadConfig();
            sender.sendMessage(Main.ctitle + Main.creload);
          } else {
            sender.sendMessage(Main.ctitle + Main.noperm);
          }
        }
      }
    }
    // It always returns true, so Bukkit never prints the command's usage text, even for unknown
    // subcommands or other command names.
    return true;
  }

  private void sendInformation(CommandSender sender) {
    sender.sendMessage(" ");
    sender.sendMessage("");
    sender.sendMessage("§c============[§aAnimal§bProtect§c]============");
    sender.sendMessage("§aVersion:§b 1.0 ");
    sender.sendMessage("§aAuthor:§b ExampleAuthor");
    sender.sendMessage("§bType §c/ap help§b to show help menu!");
  }

  private void sendHelpMenu(CommandSender sender) {
    sender.sendMessage(" ");
    sender.sendMessage("");
    sender.sendMessage("§c============[§aAnimal§bProtect§c]============");
    sender.sendMessage("§6/ap help:§f Show commands list.");
    sender.sendMessage("§6/ap reload:§f Reload config file.");
  }
}
