// Stand-in for the server and the access to it.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
  static Bukkit server;
  PluginManager pluginManager = new PluginManager();

  public static Bukkit getServer() {
    return server;
  }

  public static void setServer(Bukkit server) {
    Bukkit.server = server;
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }
}
