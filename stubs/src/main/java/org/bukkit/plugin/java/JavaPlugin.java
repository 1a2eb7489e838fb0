// Stand-in for the Bukkit server API: a plug-in with its name, state and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
  private String name;
  private File dataFolder;
  private boolean enabled;
  private FileConfiguration config;

  public final void init(String name, File dataFolder) {
    this.name = name;
    this.dataFolder = dataFolder;
  }

  public String getName() { return name; }

  public Server getServer() { return Bukkit.getServer(); }

  public boolean isEnabled() { return enabled; }

  public final void setEnabled(boolean enabled) {
    if (this.enabled != enabled) {
      this.enabled = enabled;
      if (enabled) {
        onEnable();
      } else {
        onDisable();
      }
    }
  }

  public void onEnable() {}

  public void onDisable() {}

  /**
   * Reads only the data folder's config.yml; Bukkit also loads the jar's config.yml as defaults.
   */
  public FileConfiguration getConfig() {
    if (config == null) {
      config = new FileConfiguration(new File(dataFolder, "config.yml"));
    }
    return config;
  }

  public void saveConfig() { getConfig().save(); }
}
