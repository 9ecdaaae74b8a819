// Stand-in for the server's plug-in base class.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
  Map<String, Command> commands = new HashMap<>();
  YamlConfiguration config;
  File file;

  /**
   * The server sets the data folder itself; here init must run before onEnable.
   */
  public void init(String plugins) {
    file = new File(plugins, resource("plugin.yml").getString("name") + "/config.yml");
    reloadConfig();
  }

  public void onEnable() {
  }

  public Command getCommand(String name) {
    return resource("plugin.yml").contains("commands." + name) ? commands.computeIfAbsent(name, Command::new) : null;
  }

  public YamlConfiguration getConfig() {
    return config;
  }

  public void saveConfig() {
    file.getParentFile().mkdirs();
    try {
      config.save(file);
    } catch (IOException e) {
      // Throws here, where the server's plug-in logs a failed save.
      throw new UncheckedIOException(e);
    }
  }

  public void reloadConfig() {
    config = file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration();
    config.setDefaults(resource("config.yml"));
  }

  public static YamlConfiguration resource(String name) {
    return YamlConfiguration.loadConfiguration(new InputStreamReader(JavaPlugin.class.getResourceAsStream("/" + name)));
  }
}
