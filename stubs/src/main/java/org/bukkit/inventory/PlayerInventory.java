// Stand-in for the Bukkit server API: holds the item in the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
  private ItemStack mainHand = new ItemStack(Material.AIR);

  public ItemStack getItemInMainHand() { return mainHand; }

  public void setItemInMainHand(ItemStack item) {
    this.mainHand = item == null ? new ItemStack(Material.AIR) : item;
  }
}
