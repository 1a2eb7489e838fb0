// Stand-in for the Bukkit server API.
package org.bukkit.event.player;

import java.util.Set;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class AsyncPlayerChatEvent extends Event {
  private final Player player;
  private final String message;
  private final Set<Player> recipients;
  private boolean cancelled;

  public AsyncPlayerChatEvent(boolean async, Player who, String message, Set<Player> players) {
    this.player = who;
    this.message = message;
    this.recipients = players;
  }

  public Player getPlayer() { return player; }

  public String getMessage() { return message; }

  /**
   * The format is fixed here; Bukkit starts from this format but lets setFormat change it.
   */
  public String getFormat() { return "<%1$s> %2$s"; }

  public Set<Player> getRecipients() { return recipients; }

  public boolean isCancelled() { return cancelled; }

  public void setCancelled(boolean cancel) { this.cancelled = cancel; }
}
