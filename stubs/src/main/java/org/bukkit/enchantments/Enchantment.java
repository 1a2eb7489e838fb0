// Stand-in for the Bukkit server API: a few enchantments, by namespaced key and 1.12 name.
package org.bukkit.enchantments;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.NamespacedKey;

public class Enchantment {
  private static final List<Enchantment> ALL = new ArrayList<>();
  public static final Enchantment DAMAGE_ALL = new Enchantment("sharpness", "DAMAGE_ALL");
  public static final Enchantment DURABILITY = new Enchantment("unbreaking", "DURABILITY");

  private final NamespacedKey key;
  private final String name;

  private Enchantment(String key, String name) {
    this.key = NamespacedKey.minecraft(key);
    this.name = name;
    ALL.add(this);
  }

  public NamespacedKey getKey() { return key; }

  public String getName() { return name; }

  /**
   * Knows only these two enchantments, unlike Bukkit's full registry.
   */
  public static Enchantment[] values() { return ALL.toArray(new Enchantment[0]); }
}
