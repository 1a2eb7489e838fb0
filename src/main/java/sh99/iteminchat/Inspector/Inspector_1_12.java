/*
 * Gives enchantment lookups the 1.12 legacy name that getName returns, for example DAMAGE_ALL, and
 * keeps the base class's empty modifier step.
 */
package sh99.iteminchat.Inspector;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;

import sh99.iteminchat.Main;

/**
 * Inspector for 1.12: enchantments by name, no attribute modifiers.
 */
public class Inspector_1_12 extends Inspector {

  public Inspector_1_12(FileConfiguration config, Main plugin) {
    super(config, plugin);
  }

  @Override
  protected String enchantmentKey(Enchantment enchantment) {
    return enchantment.getName();
  }
}
