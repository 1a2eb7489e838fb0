// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
  private static Server server;

  /**
   * Replaces any earlier server, unlike Bukkit, which refuses a second setServer.
   */
  public static void setServer(Server server) { Bukkit.server = server; }

  public static Server getServer() { return server; }

  public static String getBukkitVersion() { return server.getBukkitVersion(); }

  public static PluginManager getPluginManager() { return server.getPluginManager(); }
}
