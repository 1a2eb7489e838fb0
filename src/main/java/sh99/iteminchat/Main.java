/*
 * Sets up a chat plugin that fills in default settings and translations, picks a version-specific
 * Inspector and hands it to a chat listener. The base class's onEnable drives the order:
 * versionDeclarations, then onUnversionedEnable, then the public v-method whose name is "v" plus
 * the running minor api version (found by reflection), then onVersionedEnable. The config field is
 * filled in the second step and read by the later two, and the inspector field is set in the third
 * step and checked in the last. If the config turns the plugin off in the second step, the base
 * class stops before the later steps run.
 */
package sh99.iteminchat;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;

import sh99.iteminchat.Inspector.Inspector;
import sh99.iteminchat.Inspector.Inspector_1_12;
import sh99.iteminchat.Inspector.Inspector_1_13;
import sh99.iteminchat.Inspector.Inspector_1_14;
import sh99.iteminchat.Inspector.Inspector_1_15;
import sh99.iteminchat.Listener.AsyncChatListener;
import sh99.iteminchat.Utils.Capitalizer;
import sh99.persistence.VersionedJavaPlugin;
import sh99.persistence.VersionedPlugin;

/**
 * Show an item in chat inspector of any player involved.
 */
public class Main extends VersionedJavaPlugin implements VersionedPlugin {

  /**
   * Only used in the console message printed when the configuration disables the plugin.
   */
  private static final String PLUGIN_NAME = "ItemInChat";

  /**
   * Default written to the chat identifier setting when that key is missing.
   */
  public static final String IDENTIFIER = "[item]";

  /**
   * Dotted configuration paths; each dot opens a nested section in the saved YAML file.
   */
  public static final String CFG_ITEMINCHAT_ENABLED = "iteminchat.enabled";
  public static final String CFG_ITEMINCHAT_PERMISSION_REQUIRED = "iteminchat.permission.required";
  public static final String CFG_ITEMINCHAT_CHAT_IDENTIFIER = "iteminchat.chat.identifier";
  public static final String CFG_ITEMINCHAT_CHAT_COLOR  = "iteminchat.chat.color";
  public static final String CFG_ITEMINCHAT_CHAT_WHITELIST_ITEM_ENABLED = "iteminchat.chat.whitelist.item.enabled";
  public static final String CFG_ITEMINCHAT_CHAT_WHITELIST_ITEM_EXCLUDE = "iteminchat.chat.whitelist.item.exclude";
  public static final String TRANS_ITEMINCHAT_INSPECTOR_ERROR_NO_ITEM_IN_HANDS_TO_LINK = "iteminchat.translation.inspector.error.no_item_in_hands_to_link";
  public static final String TRANS_ITEMINCHAT_INSPECTOR_ERROR_CAN_NOT_LINK_WHITELISTED_ITEM = "iteminchat.translation.inspector.error.can_not_link_whitelisted_item";
  public static final String TRANS_ITEMINCHAT_INSPECTOR_ERROR_NO_PERMISSION_TO_LINK = "iteminchat.translation.inspector.error.no_permission_to_link";
  public static final String TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_MAIN_HAND = "iteminchat.translation.item.modifier_text.main_hand";
  public static final String TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_BODY = "iteminchat.translation.item.modifier_text.body";
  public static final String TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_LEGS = "iteminchat.translation.item.modifier_text.legs";
  public static final String TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_FEET = "iteminchat.translation.item.modifier_text.feet";
  public static final String TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_HEAD = "iteminchat.translation.item.modifier_text.head";
  /**
   * Prefix ending in a dot; loadConfiguration appends the enchantment name to it.
   */
  public static final String TRANS_ITEMINCHAT_INSPECTOR_ITEM_ENCHANTMENTS_ = "iteminchat.translation.item.enchantments.";
  /**
   * Prefix ending in a dot; loadConfiguration appends the lowercased material name and then
   * ".name" or ".linkable".
   */
  public static final String TRANS_ITEMINCHAT_INSPECTOR_ITEM_INFO_ = "iteminchat.translation.item.info.";
  public static final String PERM_ITEMINCHAT_SEND = "iteminchat.send";

  /**
   * Stays null until onUnversionedEnable runs, so the v-methods and onVersionedEnable rely on the
   * base class calling that method first.
   */
  private FileConfiguration config;
  /**
   * Stays null when the running version has no matching v-method override here (the interface
   * defaults do nothing), which onVersionedEnable checks.
   */
  private Inspector inspector;

  /**
   * Only marks versions as supported; on any other version the base class prints a warning and
   * still goes on enabling.
   */
  @Override
  public void versionDeclarations() {
    addSupportedVersion("1.15");
    addSupportedVersion("1.14");
    addSupportedVersion("1.13");
    addSupportedVersion("1.12");
  }

  /**
   * The base class checks isEnabled right after this returns, so disabling here skips version
   * selection and listener registration.
   */
  @Override
  public void onUnversionedEnable() {
    this.config = loadConfiguration();

    // loadConfiguration writes true when this key is missing, so a fresh install starts enabled.
    if (!config.getBoolean(CFG_ITEMINCHAT_ENABLED)) {
      Bukkit.getPluginManager().disablePlugin(this);
      System.out.println("\u001B[31m" + PLUGIN_NAME + " Plugin has been disabled by configuration.\u001B[37m");
      return;
    }
  }

  /**
   * Must stay public: onVersioningEnable finds it through getClass().getMethods(), which returns
   * only public methods.
   */
  @Override
  public void v1_15() {
    this.inspector = new Inspector_1_15(config, this);
  }

  @Override
  public void v1_14() {
    this.inspector = new Inspector_1_14(config, this);
  }

  @Override
  public void v1_13() {
    this.inspector = new Inspector_1_13(config, this);
  }

  @Override
  public void v1_12() {
    this.inspector = new Inspector_1_12(config, this);
  }

  /**
   * With no inspector, the plugin stays enabled but registers no chat listener, so the identifier
   * is never handled.
   */
  @Override
  public void onVersionedEnable() {
    if(null == this.inspector){
      System.out.println("\u001B[31mInspector is not defined for this api-version.\u001B[37m");
      return;
    }
    getServer().getPluginManager().registerEvents(new AsyncChatListener(this.inspector, this.config, this), this);
  }

  /**
   * Each key is written only when it is missing, so values already in the file are kept; the first
   * group checks with getString and the later ones with get.
   */
  private FileConfiguration loadConfiguration() {
    FileConfiguration config = this.getConfig();

    if (null == config.getString(CFG_ITEMINCHAT_ENABLED)) {
      config.set(CFG_ITEMINCHAT_ENABLED, true);
    }

    if (null == config.getString(CFG_ITEMINCHAT_PERMISSION_REQUIRED)) {
      config.set(CFG_ITEMINCHAT_PERMISSION_REQUIRED, false);
    }

    if (null == config.getString(CFG_ITEMINCHAT_CHAT_IDENTIFIER)) {
      config.set(CFG_ITEMINCHAT_CHAT_IDENTIFIER, IDENTIFIER);
    }

    if (null == config.getString(CFG_ITEMINCHAT_CHAT_COLOR)) {
      // Default chat color is a section-sign formatting code.
      config.set(CFG_ITEMINCHAT_CHAT_COLOR, "\u00A76");
    }

    if (null == config.getString(CFG_ITEMINCHAT_CHAT_WHITELIST_ITEM_ENABLED)) {
      config.set(CFG_ITEMINCHAT_CHAT_WHITELIST_ITEM_ENABLED, false);
    }

    if (null == config.getString(CFG_ITEMINCHAT_CHAT_WHITELIST_ITEM_EXCLUDE)) {
      // Default is an empty list of excluded items.
      config.set(CFG_ITEMINCHAT_CHAT_WHITELIST_ITEM_EXCLUDE, new ArrayList<String>());
    }

    if (null == config.get(TRANS_ITEMINCHAT_INSPECTOR_ERROR_NO_ITEM_IN_HANDS_TO_LINK)) {
      config.set(TRANS_ITEMINCHAT_INSPECTOR_ERROR_NO_ITEM_IN_HANDS_TO_LINK, "\u00A7cYou can not link air to the chat.");
    }

    if (null == config.get(TRANS_ITEMINCHAT_INSPECTOR_ERROR_CAN_NOT_LINK_WHITELISTED_ITEM)) {
      config.set(TRANS_ITEMINCHAT_INSPECTOR_ERROR_CAN_NOT_LINK_WHITELISTED_ITEM, "\u00A7cCan not link a blacklisted item.");
    }

    if (null == config.get(TRANS_ITEMINCHAT_INSPECTOR_ERROR_NO_PERMISSION_TO_LINK)) {
      config.set(TRANS_ITEMINCHAT_INSPECTOR_ERROR_NO_PERMISSION_TO_LINK, "\u00A7cYou are not authorized to link items in the chat.");
    }

    if (null == config.get(TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_MAIN_HAND)) {
      config.set(TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_MAIN_HAND, "When in main hand");
    }

    if (null == config.get(TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_BODY)) {
      config.set(TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_BODY, "When on body");
    }

    if (null == config.get(TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_LEGS)) {
      config.set(TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_LEGS, "When on legs");
    }

    if (null == config.get(TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_FEET)) {
      config.set(TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_FEET, "When on feet");
    }

    if (null == config.get(TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_HEAD)) {
      config.set(TRANS_ITEMINCHAT_INSPECTOR_ITEM_MODIFIER_TEXT_HEAD, "When on head");
    }

    // On 1.13 to 1.15 enchantments have namespaced keys; the key's path is lowercased for the
    // config key, e.g. sharpness gives "iteminchat.translation.item.enchantments.sharpness".
    if(getVersion().getDefaultMinorApiVersion().equals("1.15")
         || getVersion().getDefaultMinorApiVersion().equals("1.14")
         || getVersion().getDefaultMinorApiVersion().equals("1.13")){

      for (Enchantment ench : Enchantment.values()){
        if (null == config.get(TRANS_ITEMINCHAT_INSPECTOR_ITEM_ENCHANTMENTS_ + ench.getKey().getKey().toLowerCase())) {
          config.set(TRANS_ITEMINCHAT_INSPECTOR_ITEM_ENCHANTMENTS_ + ench.getKey().getKey().toLowerCase(), Capitalizer.decapitalizeSeperatedString(ench.getKey().getKey(), "_"));
        }
      }

      for (Material mat : Material.values()){
        // Each key is tested on its own. Example: DIAMOND_SWORD gives
        // "iteminchat.translation.item.info.diamond_sword.name" and ".linkable".
        if (null == config.get(TRANS_ITEMINCHAT_INSPECTOR_ITEM_INFO_ + mat.toString().toLowerCase() + ".name")) {
          config.set(TRANS_ITEMINCHAT_INSPECTOR_ITEM_INFO_ + mat.toString().toLowerCase() + ".name", Capitalizer.decapitalizeSeperatedString(mat.toString(), "_"));
        }
        if (null == config.get(TRANS_ITEMINCHAT_INSPECTOR_ITEM_INFO_ + mat.toString().toLowerCase() + ".linkable")) {
          // Every material that has no setting yet defaults to linkable.
          config.set(TRANS_ITEMINCHAT_INSPECTOR_ITEM_INFO_ + mat.toString().toLowerCase() + ".linkable", true);
        }
      }

    }

    // 1.12 enchantments use getName() unchanged (not lowercased), so their keys differ from the
    // later branch. If the running version matches neither branch, no enchantment or material
    // defaults are written.
    if(getVersion().getDefaultMinorApiVersion().equals("1.12")){

      for (Enchantment ench : Enchantment.values()){
        if (null == config.get(TRANS_ITEMINCHAT_INSPECTOR_ITEM_ENCHANTMENTS_ + ench.getName())) {
          config.set(TRANS_ITEMINCHAT_INSPECTOR_ITEM_ENCHANTMENTS_ + ench.getName(), Capitalizer.decapitalizeSeperatedString(ench.getName(), "_"));
        }
      }

      for (Material mat : Material.values()){
        if (null == config.get(TRANS_ITEMINCHAT_INSPECTOR_ITEM_INFO_ + mat.toString().toLowerCase() + ".name")) {
          config.set(TRANS_ITEMINCHAT_INSPECTOR_ITEM_INFO_ + mat.toString().toLowerCase() + ".name", Capitalizer.decapitalizeSeperatedString(mat.toString(), "_"));
        }
        if (null == config.get(TRANS_ITEMINCHAT_INSPECTOR_ITEM_INFO_ + mat.toString().toLowerCase() + ".linkable")) {
          config.set(TRANS_ITEMINCHAT_INSPECTOR_ITEM_INFO_ + mat.toString().toLowerCase() + ".linkable", true);
        }
      }
    }

    // Saves every enable, so newly added defaults show up in the file for admins to edit.
    this.saveConfig();

    return config;
  }



  /**
   * Nothing to release: the listener was registered with this plugin and the fields hold no open
   * resources.
   */
  @Override
  public void onDisable() {

  }
}
