// Stand-in server start, not a Bukkit server: plays the server's part for the plug-in (see the README).
package stubs;

import java.io.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.attribute.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;

public final class Start {
  public static void main(String[] args) throws Exception {
    Bukkit.setServer(new Server(args[1]));
    PluginManager manager = Bukkit.getPluginManager();
    manager.enablePlugin(manager.loadPlugin(new File(args[0])));

    Player steve = new Player("Steve", Boolean.parseBoolean(args[2]) ? "iteminchat.send" : "");
    List<Player> online = Arrays.asList(steve, new Player("Alex"));
    ItemStack item = new ItemStack(Material.valueOf(args[3]));
    ItemMeta meta = item.getItemMeta();
    for (int i = 4; i < args.length; i++) {
      String[] pair = args[i].split("=");
      String[] attribute = pair[0].split("@");
      if (attribute.length == 2) {
        meta.addAttributeModifier(Attribute.valueOf(attribute[0]), new AttributeModifier(UUID.randomUUID(), pair[0],
            Double.parseDouble(pair[1]), AttributeModifier.Operation.ADD_NUMBER, EquipmentSlot.valueOf(attribute[1])));
      }
      for (Enchantment ench : Enchantment.values()) {
        if (ench.getKey().getKey().equals(pair[0])) {
          meta.addEnchant(ench, Integer.parseInt(pair[1]), true);
        }
      }
    }
    steve.getInventory().setItemInMainHand(item);

    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, steve, line, new LinkedHashSet<>(online));
      manager.callEvent(event);
      for (Player player : online) {
        // The event manager here delivers nothing itself, so an uncancelled line is sent as plain
        // formatted text to each recipient, as a server would.
        if (!event.isCancelled() && event.getRecipients().contains(player)) {
          player.sendMessage(String.format(event.getFormat(), steve.getDisplayName(), event.getMessage()));
        }
        player.getReceived().forEach(message -> System.out.println("[" + player.getDisplayName() + "] " + message));
        player.getReceived().clear();
      }
    }
  }
}
