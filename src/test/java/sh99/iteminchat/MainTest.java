/*
 * Drives the plug-in end to end. Each test writes a config.yml from the given YAML, loads the
 * compiled plug-in from target/classes and enables it on a server of the chosen version. It then
 * fires chat events from Steve, with Alex as the other recipient, and checks what each player
 * received.
 */
package sh99.iteminchat;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.*;
import org.bukkit.attribute.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.Test;
import sh99.iteminchat.Utils.Capitalizer;
import sh99.persistence.version.Version;

class MainTest {
  File config = new File("target/ItemInChat/config.yml");
  { config.deleteOnExit(); }
  Player steve;
  Player alex = new Player("Alex");
  /**
   * Tests change this sword through getItemMeta and rely on those changes showing on the item
   * without a call to setItemMeta.
   */
  ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);

  Main enable(String version, String yaml) throws Exception {
    // A new Server brings a new plugin manager, so a second enable in one test drops the listeners
    // registered by the first.
    Bukkit.setServer(new Server(version));
    config.getParentFile().mkdirs();
    Files.write(config.toPath(), ("iteminchat: {" + yaml + "}").getBytes());
    Main main = (Main) Bukkit.getPluginManager().loadPlugin(new File("target/classes"));
    Bukkit.getPluginManager().enablePlugin(main);
    return main;
  }

  AsyncPlayerChatEvent chat(String message, ItemStack item, String... permissions) throws Exception {
    // Steve is recreated on each call, so his received list holds only this event's messages.
    steve = new Player("Steve", permissions);
    steve.getInventory().setItemInMainHand(item);
    AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, steve, message, new HashSet<>(Arrays.asList(steve, alex)));
    Bukkit.getPluginManager().callEvent(event);
    return event;
  }

  @Test
  void enableWritesMissingDefaultsAndKeepsEdits() throws Exception {
    enable("1.15.2-R0.1-SNAPSHOT", "translation: {item: {info: {diamond_sword: {name: Blade}}}}");
    String yaml = new String(Files.readAllBytes(config.toPath()), "UTF-8");
    // The ten spaces follow block nesting under iteminchat, translation, item, info and
    // diamond_sword. The edited name stays, and the default linkable is added beside it.
    assertTrue(yaml.contains("name: Blade\n          linkable: true"), yaml);
    assertTrue(yaml.contains("name: Stone\n          linkable: true") && yaml.contains("sharpness: Sharpness"), yaml);
  }

  @Test
  void disabledOrUnsupportedRegistersNoListener() throws Exception {
    assertFalse(enable("1.15.2", "enabled: false").isEnabled());
    assertFalse(chat("[item]", sword).isCancelled());
    // The test expects 1.16.5 to leave the plug-in enabled but link nothing.
    assertTrue(enable("1.16.5", "").isEnabled());
    assertFalse(chat("[item]", sword).isCancelled());
  }

  @Test
  void linksItemWithInspectorToAllRecipients() throws Exception {
    enable("1.15.2", "");
    // Enchantments keep insertion order, so Sharpness comes before Unbreaking in the hover.
    sword.getItemMeta().addEnchant(Enchantment.DAMAGE_ALL, 5, true);
    sword.getItemMeta().addEnchant(Enchantment.DURABILITY, 3, true);
    sword.getItemMeta().addAttributeModifier(Attribute.GENERIC_ATTACK_DAMAGE,
        new AttributeModifier(UUID.randomUUID(), "damage", 7, AttributeModifier.Operation.ADD_NUMBER, EquipmentSlot.HAND));
    assertTrue(chat("look [item]", sword).isCancelled());
    assertEquals(steve.getReceived(), alex.getReceived());
    // Received lines are JSON, where each hover newline is the two characters backslash and n,
    // matched here by four backslashes. The amount 7 prints as 7.0.
    assertTrue(alex.getReceived().get(0).matches(".*Steve.*Diamond Sword\\\\nSharpness 5\\\\nUnbreaking 3\\\\n\\\\nWhen in main hand:\\\\n 7.0 Attack Damage.*"));
  }

  @Test
  void version112FindsEnchantmentByName() throws Exception {
    enable("1.12.2", "");
    sword.getItemMeta().addEnchant(Enchantment.DAMAGE_ALL, 5, true);
    chat("[item]", sword);
    assertTrue(alex.getReceived().get(0).contains("Damage All 5"));
  }

  @Test
  void customIdentifierLinksAndOthersPass() throws Exception {
    enable("1.15.2", "chat: {identifier: '{i}'}");
    // Nothing reaches Alex because the event manager here never delivers uncancelled chat itself.
    assertFalse(chat("look [item]", sword).isCancelled());
    assertTrue(alex.getReceived().isEmpty());
    chat("look {i}", sword);
    assertTrue(alex.getReceived().get(0).contains("Diamond Sword"));
  }

  @Test
  void refusalsSendTheirTextToTheSenderOnly() throws Exception {
    enable("1.15.2", "permission: {required: true}, chat: {whitelist: {item: {enabled: true, exclude: [diamond_sword]}}}");
    // Steve lacks the permission, so the permission refusal wins even though the sword is also
    // excluded.
    assertTrue(chat("[item]", sword).isCancelled());
    assertEquals("[\u00A7cYou are not authorized to link items in the chat.]", steve.getReceived().toString());
    chat("[item]", new ItemStack(Material.AIR), Main.PERM_ITEMINCHAT_SEND);
    assertEquals("[\u00A7cYou can not link air to the chat.]", steve.getReceived().toString());
    chat("[item]", sword, Main.PERM_ITEMINCHAT_SEND);
    assertEquals("[\u00A7cCan not link a blacklisted item.]", steve.getReceived().toString());
    assertTrue(alex.getReceived().isEmpty());
    // Stone is not excluded and its default info marks it linkable, so exactly one line reaches
    // Alex.
    chat("[item]", new ItemStack(Material.STONE), Main.PERM_ITEMINCHAT_SEND);
    assertEquals(1, alex.getReceived().size());
  }

  @Test
  void versionsAndCapitalizer() throws Exception {
    // Each row holds the input, the api version, the minor api version and the default minor api
    // version. For example, 1.8.8 gives 1.8, then 1_08 with the minor padded to two digits, then
    // 1.8.
    for (String v : new String[] {"1.8.8 1_08 1.8", "1.8 1_08 1.8", "1.15.2 1_15 1.15", "1.15 1_15 1.15"}) {
      Version version = new Version(v.split(" ")[0]);
      assertEquals(v, version.getApiVersion() + " " + version.getMinorApiVersion() + " " + version.getDefaultMinorApiVersion());
    }
    Main main = enable("1.15.2", "");
    main.addSupportedVersion("1_16");
    main.addSupportedVersion("1.15");
    main.addSupportedVersion("115");
    // The test expects 1_16 to be added as 1.16 at index 4, while 1.15 and 115 add nothing, for
    // five versions in all.
    assertEquals("1.16", main.getSupportedVersions().get(4).getApiVersion());
    assertEquals(5, main.getSupportedVersions().size());
    assertEquals("Diamond Sword", Capitalizer.decapitalizeSeperatedString("DIAMOND_SWORD", "_"));
    assertEquals("Sharpness", Capitalizer.decapitalizeSeperatedString("sharpness", "_"));
  }
}
