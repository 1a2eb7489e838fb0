// Stand-in for the Bukkit server API.
package org.bukkit.attribute;

public enum Attribute {
  GENERIC_ATTACK_DAMAGE, GENERIC_ARMOR
}
