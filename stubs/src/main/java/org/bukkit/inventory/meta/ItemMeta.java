// Stand-in for the Bukkit server API: display name, enchantments and attribute modifiers.
package org.bukkit.inventory.meta;

import com.google.common.collect.*;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.attribute.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlot;

public class ItemMeta {
  private String displayName;
  private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
  private final Multimap<Attribute, AttributeModifier> modifiers = LinkedHashMultimap.create();

  public boolean hasDisplayName() { return displayName != null; }

  public String getDisplayName() { return displayName; }

  public void setDisplayName(String name) { this.displayName = name; }

  public Map<Enchantment, Integer> getEnchants() { return enchants; }

  /**
   * Accepts every level whatever ignoreLevelRestriction says, as Bukkit does only when it is true.
   */
  public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) { return !Integer.valueOf(level).equals(enchants.put(ench, level)); }

  public boolean hasAttributeModifiers() { return !modifiers.isEmpty(); }

  public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot) { return Multimaps.filterValues(modifiers, modifier -> modifier.getSlot() == slot); }

  public boolean addAttributeModifier(Attribute attribute, AttributeModifier modifier) { return modifiers.put(attribute, modifier); }
}
