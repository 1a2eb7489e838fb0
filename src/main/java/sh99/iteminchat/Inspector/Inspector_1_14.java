/*
 * Behaves exactly like the 1.13 inspector, inheriting its enchantment keys and its per-slot
 * modifier blocks.
 */
package sh99.iteminchat.Inspector;

import org.bukkit.configuration.file.FileConfiguration;

import sh99.iteminchat.Main;

/**
 * Inspector for 1.14: as for 1.13.
 */
public class Inspector_1_14 extends Inspector_1_13 {

  public Inspector_1_14(FileConfiguration config, Main plugin) {
    super(config, plugin);
  }
}
