/*
 * Plugin entry point. On enable it writes the default config to disk, loads the values into public
 * static fields, and then registers the command executor and damage listener that read those
 * fields. Since these fields are static, every reader sees the most recent load.
 */
package me.cyrelia.animalprotect;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
  public static String ctitle, noperm, cattack, creload;
  public static String title, subtitle;
  public static double fadein, fadeout, show;
  public static boolean tenabled;
  public static ArrayList<String> panimals = new ArrayList<String>();
  public static ArrayList<String> dworlds = new ArrayList<String>();

  @Override
  public void onEnable() {
    // Adding the defaults before saving writes any missing keys to the file, so the getString
    // calls below have values to read.
    getConfig().options().copyDefaults(true);
    saveConfig();
    loadConfig();

    getCommand("ap").setExecutor(new Commands(this));
    Bukkit.getServer().getPluginManager().registerEvents(new AnimalProtect(this), this);
  }

  public void loadConfig() {
    // Rereading the file picks up edits made while the server runs, which is how /ap reload takes
    // effect.
    reloadConfig();
    panimals.clear();
    dworlds.clear();
    String msg = "messages.";
    // An ampersand becomes the section sign used for Minecraft formatting codes, for example
    // "&cNo" becomes "§cNo".
    ctitle = getConfig().getString(msg + "title").replaceAll("&", "§");
    noperm = getConfig().getString(msg + "no-perm").replaceAll("&", "§");
    cattack = getConfig().getString(msg + "cant-attack").replaceAll("&", "§");
    creload = getConfig().getString(msg + "config-reload").replaceAll("&", "§");

    String topt = "title-options.";
    tenabled = getConfig().getBoolean(topt + "enabled");
    // These values are in seconds; the listener turns them into ticks when it sends the title.
    fadein = getConfig().getDouble(topt + "fade-in");
    show = getConfig().getDouble(topt + "show");
    fadeout = getConfig().getDouble(topt + "fade-out");

    String tmsg = "title-options.messages.";
    title = getConfig().getString(tmsg + "title").replaceAll("&", "§");
    subtitle = getConfig().getString(tmsg + "subtitle").replaceAll("&", "§");

    panimals = (ArrayList<String>) getConfig().getList("protected-animals");
    dworlds = (ArrayList<String>) getConfig().getList("disabled-worlds");
  }
}
