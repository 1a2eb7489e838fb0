package sh99.iteminchat.Inspector;

import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import sh99.iteminchat.Main;

/**
 * Turns an item into the chat part that shows it, with its inspector as hover text.
 */
public abstract class Inspector {

  protected final FileConfiguration config;

  public Inspector(FileConfiguration config, Main plugin) {
    this.config = config;
  }

  /**
   * The item's name in the chat colour; hovering it shows name, enchantments and modifiers.
   * @param item the item to show
   * @return TextComponent
   */
  public TextComponent inspect(ItemStack item) {
    ItemMeta meta = item.getItemMeta();
    String name = meta.hasDisplayName() ? meta.getDisplayName()
        : config.getString(Main.TRANS_ITEMINCHAT_INSPECTOR_ITEM_INFO_ + item.getType().toString().toLowerCase() + ".name");
    StringBuilder hover = new StringBuilder(name);
    item.getEnchantments().forEach((ench, level) -> hover.append("\n")
        .append(config.getString(Main.TRANS_ITEMINCHAT_INSPECTOR_ITEM_ENCHANTMENTS_ + enchantmentKey(ench))).append(" ").append(level));
    appendModifiers(hover, meta);
    TextComponent part = new TextComponent(TextComponent.fromLegacyText(config.getString(Main.CFG_ITEMINCHAT_CHAT_COLOR) + name));
    part.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, TextComponent.fromLegacyText(hover.toString())));
    return part;
  }

  /**
   * The enchantment's part of its translation key, as Main writes it for this api-version.
   */
  protected abstract String enchantmentKey(Enchantment enchantment);

  /**
   * Adds the item's attribute modifiers, where this api-version has them.
   */
  protected void appendModifiers(StringBuilder hover, ItemMeta meta) {}
}
