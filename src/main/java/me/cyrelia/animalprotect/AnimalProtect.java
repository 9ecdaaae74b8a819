/*
 * Cancels damage that a player deals to any entity whose type name contains one of the configured
 * protected-animal strings. The check is skipped when the player has the bypass permission or is
 * in a world whose name contains a disabled-world string. Both matches are case-insensitive
 * substring matches. On a cancel, the player gets a chat message and, if titles are enabled, a
 * title, subtitle and timing packet. All of this uses the static values that Main.loadConfig
 * fills.
 */
package me.cyrelia.animalprotect;

import net.minecraft.server.v1_10_R1.IChatBaseComponent;
import net.minecraft.server.v1_10_R1.PacketPlayOutTitle;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class AnimalProtect implements Listener {
  Main plugin;

  public AnimalProtect(Main plugin) {
    this.plugin = plugin;
  }

  @EventHandler
  public void onPlayerAttackAnimal(EntityDamageByEntityEvent ev) {
    if (!(ev.getDamager() instanceof Player))
      return;
    Player p = (Player) ev.getDamager();
    if (p.hasPermission("animalprotect.bypass"))
      return;
    // Matching is by substring, so a configured "nether" disables protection in a world named
    // "world_nether".
    for (String wname : Main.dworlds)
      if (p.getWorld().getName().toLowerCase().contains(wname.toLowerCase()))
        return;
    Entity ent = ev.getEntity();
    // The entity type's enum name is matched by substring, so an entry "cow" protects both COW and
    // MUSHROOM_COW.
    for (String aname : Main.panimals) {
      if (!ent.getType().toString().toLowerCase().contains(aname.toLowerCase()))
        continue;
      ev.setCancelled(true);
      p.sendMessage(Main.ctitle + Main.cattack);
      if (Main.tenabled)
        sendTitleAndSubtitle(p, Main.title, Main.subtitle, Main.fadein, Main.fadeout, Main.show);
      // Returning after the first match sends the message once, even when several entries match.
      return;
    }
  }

  /**
   * Packets go straight through the player's connection, so p must be a CraftPlayer. Seconds
   * become truncated ticks, for example 1.5 becomes 30 and 0.04 becomes 0.
   */
  private void sendTitleAndSubtitle(Player p, String title, String subtitle, double fadein,
      double fadeout, double show) {
    // Quotes and backslashes are escaped so the text stays a valid JSON string; a"b becomes a\"b.
    PacketPlayOutTitle ptitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE,
        IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + title.replaceAll("[\"\\\\]", "\\\\$0") + "\"}"));
    // durations are configured in seconds; packets expect ticks
    PacketPlayOutTitle length = new PacketPlayOutTitle((int) (fadein * 20), (int) (show * 20), (int) (fadeout * 20));
    PacketPlayOutTitle psubtitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE,
        IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + subtitle.replaceAll("[\"\\\\]", "\\\\$0") + "\"}"));
    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(ptitle);
    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(psubtitle);
    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(length);
  }
}
