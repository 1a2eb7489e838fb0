// Stand-in for the Bukkit server API: an online player who keeps what it receives.
package org.bukkit.entity;

import java.util.*;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import org.bukkit.inventory.PlayerInventory;

public class Player {
  private final String name;
  private final List<String> permissions;
  private final PlayerInventory inventory = new PlayerInventory();
  private final List<String> received = new ArrayList<>();

  public Player(String name, String... permissions) {
    this.name = name;
    this.permissions = Arrays.asList(permissions);
  }

  public String getDisplayName() { return name; }

  /**
   * Grants only the listed permissions; Bukkit also grants by operator status and permission
   * defaults.
   */
  public boolean hasPermission(String permission) { return permissions.contains(permission); }

  public PlayerInventory getInventory() { return inventory; }

  public void sendMessage(String message) {
    received.add(message);
  }

  public List<String> getReceived() { return received; }

  public Spigot spigot() { return new Spigot(); }

  public class Spigot {
    public void sendMessage(BaseComponent... components) {
      received.add(ComponentSerializer.toString(components));
    }
  }
}
