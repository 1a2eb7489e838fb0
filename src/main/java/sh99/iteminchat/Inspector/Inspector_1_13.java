/*
 * Fills the hover the 1.13 way. Each enchantment is looked up by the lower-cased key of its
 * namespaced key. After the enchantments comes one block per equipment slot, listing that slot's
 * attribute modifiers under the slot's translated heading.
 */
package sh99.iteminchat.Inspector;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.meta.ItemMeta;

import sh99.iteminchat.Main;
import sh99.iteminchat.Utils.Capitalizer;

/**
 * Inspector for 1.13 on: enchantments by namespaced key, attribute modifiers per slot.
 */
public class Inspector_1_13 extends Inspector {

  private static final EquipmentSlot[] SLOTS = {EquipmentSlot.HAND, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD};
  /**
   * SLOT_TEXTS runs parallel to SLOTS: SLOT_TEXTS[i] is the heading key for SLOTS[i], so both
   * arrays must keep the same order and length.
   */
  private static final String[] SLOT_TEXTS = {Main.TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_MAIN_HAND, Main.TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_BODY,
      Main.TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_LEGS, Main.TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_FEET, Main.TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_HEAD};

  public Inspector_1_13(FileConfiguration config, Main plugin) {
    super(config, plugin);
  }

  @Override
  protected String enchantmentKey(Enchantment enchantment) {
    return enchantment.getKey().getKey().toLowerCase();
  }

  @Override
  protected void appendModifiers(StringBuilder hover, ItemMeta meta) {
    if (!meta.hasAttributeModifiers()) {
      return;
    }
    for (int i = 0; i < SLOTS.length; i++) {
      StringBuilder slot = new StringBuilder();
      // A GENERIC_ATTACK_DAMAGE modifier of 7 becomes a newline plus the line " 7.0 Attack
      // Damage". The GENERIC_ prefix is dropped, and Capitalizer splits the rest at underscores.
      meta.getAttributeModifiers(SLOTS[i]).forEach((attribute, modifier) -> slot.append("\n ").append(modifier.getAmount()).append(" ")
          .append(Capitalizer.decapitalizeSeperatedString(attribute.toString().replace("GENERIC_", ""), "_")));
      // A slot with no modifiers adds no heading. OFF_HAND is not in SLOTS, so its modifiers never
      // show.
      if (slot.length() > 0) {
        hover.append("\n\n").append(config.getString(SLOT_TEXTS[i])).append(":").append(slot);
      }
    }
  }
}
