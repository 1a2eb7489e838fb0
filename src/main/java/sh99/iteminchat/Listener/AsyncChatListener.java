/*
 * Replaces a chat message that contains the configured identifier with a rebuilt line, in which
 * each occurrence of the identifier becomes the inspector's hover component for the sender's
 * main-hand item. Checks run in order: permission when the config requires it, then an empty hand,
 * then the item whitelist. The first check that fails sends its translated text to the sender
 * alone.
 */
package sh99.iteminchat.Listener;

import java.util.regex.Pattern;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;

import sh99.iteminchat.Inspector.Inspector;
import sh99.iteminchat.Main;

/**
 * Links the item in the sender's main hand where a chat message holds the identifier.
 */
public class AsyncChatListener implements Listener {

  private final Inspector inspector;
  private final FileConfiguration config;

  public AsyncChatListener(Inspector inspector, FileConfiguration config, Main plugin) {
    this.inspector = inspector;
    this.config = config;
  }

  /**
   * Sends the line with the item's part to every recipient, or the sender's refusal text to the sender.
   * @param event chat event
   */
  @EventHandler
  public void onChat(AsyncPlayerChatEvent event) {
    String identifier = config.getString(Main.CFG_ITEMINCHAT_CHAT_IDENTIFIER);
    if (!event.getMessage().contains(identifier)) {
      return;
    }
    // The event is cancelled before the checks, so on refusal the original line reaches nobody and
    // only the refusal text is sent.
    event.setCancelled(true);
    Player player = event.getPlayer();
    ItemStack item = player.getInventory().getItemInMainHand();
    String error = null;
    if (config.getBoolean(Main.CFG_ITEMINCHAT_PERMISSION_REQUIRED) && !player.hasPermission(Main.PERM_ITEMINCHAT_SEND)) {
      error = Main.TRANS_ITEMINCHAT_INSPECTOR_ERROR_NO_PERMISSION_TO_LINK;
    } else if (item.getType() == Material.AIR) {
      error = Main.TRANS_ITEMINCHAT_INSPECTOR_ERROR_NO_ITEM_IN_HANDS_TO_LINK;
    } else if (config.getBoolean(Main.CFG_ITEMINCHAT_CHAT_WHITELIST_ITEM_ENABLED)
        && (config.getStringList(Main.CFG_ITEMINCHAT_CHAT_WHITELIST_ITEM_EXCLUDE).stream().anyMatch(item.getType().toString()::equalsIgnoreCase)
            || !config.getBoolean(Main.TRANS_ITEMINCHAT_INSPECTOR_ITEM_INFO_ + item.getType().toString().toLowerCase() + ".linkable"))) {
      // With the whitelist on, a material is refused if the exclude list names it in any letter
      // case, or if its info entry does not give linkable as true.
      error = Main.TRANS_ITEMINCHAT_INSPECTOR_ERROR_CAN_NOT_LINK_WHITELISTED_ITEM;
    }
    if (null != error) {
      player.sendMessage(config.getString(error));
      return;
    }

    String line = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
    TextComponent chat = new TextComponent();
    TextComponent link = inspector.inspect(item);
    // Quote makes the identifier literal, and limit -1 keeps trailing empty parts, so n
    // occurrences give n+1 parts with the link between each pair. For example, "<Steve> look
    // [item]" gives "<Steve> look " and an empty part.
    String[] parts = line.split(Pattern.quote(identifier), -1);
    for (int i = 0; i < parts.length; i++) {
      if (i > 0) {
        chat.addExtra(link);
      }
      // Each part's legacy colour codes are parsed on their own, so they do not carry past the
      // link.
      for (BaseComponent text : TextComponent.fromLegacyText(parts[i])) {
        chat.addExtra(text);
      }
    }
    for (Player recipient : event.getRecipients()) {
      recipient.spigot().sendMessage(chat);
    }
  }
}
