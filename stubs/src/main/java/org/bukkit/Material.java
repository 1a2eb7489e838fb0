// Stand-in for the Bukkit server API: a few materials.
package org.bukkit;

public enum Material {
  AIR, STONE, DIAMOND_SWORD
}
