// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.Map;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
  private final Material type;
  private final ItemMeta meta = new ItemMeta();

  public ItemStack(Material type) { this.type = type; }

  public Material getType() { return type; }

  /**
   * Returns the same meta each time; Bukkit returns a copy, which changes the item only through
   * setItemMeta.
   */
  public ItemMeta getItemMeta() { return meta; }

  public Map<Enchantment, Integer> getEnchantments() { return meta.getEnchants(); }
}
