// Stand-in for the Bukkit server API.
package org.bukkit.attribute;

import java.util.UUID;
import org.bukkit.inventory.EquipmentSlot;

public class AttributeModifier {
  private final double amount;
  private final EquipmentSlot slot;

  /**
   * Drops uuid, name and operation, which Bukkit's modifier keeps and returns.
   */
  public AttributeModifier(UUID uuid, String name, double amount, Operation operation, EquipmentSlot slot) {
    this.amount = amount;
    this.slot = slot;
  }

  public double getAmount() { return amount; }

  public EquipmentSlot getSlot() { return slot; }

  public enum Operation {
    ADD_NUMBER, ADD_SCALAR, MULTIPLY_SCALAR_1
  }
}
