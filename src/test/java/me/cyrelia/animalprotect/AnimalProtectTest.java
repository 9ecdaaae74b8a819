/*
 * Runs the plug-in through the stub server's main and compares what it prints. start joins its
 * arguments into standard input, captures standard output as UTF-8 and returns that text. Each
 * input line holds a sender, a world, comma-separated permissions, and either a target or a slash
 * command. A test can set later so that config.yml is overwritten once main starts reading input,
 * which is after onEnable has run.
 */
package me.cyrelia.animalprotect;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class AnimalProtectTest {
  static final String TAG = "S <- §8[§aAnimalProtect§8] ", HIT = TAG + "§cThis animal is protected.\n";
  /**
   * Everything printed when S hits a protected cow: the chat message, the title, subtitle and
   * timing packets, then main's result line.
   */
  static final String COW = HIT + "S <- TITLE {\"text\":\"§cProtected\"}\nS <- SUBTITLE {\"text\":\"§7Leave it alone.\"}\n"
      + "S <- TIMES 10 40 10\nS hit COW: cancelled\n";
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();
  /** Written to config.yml after onEnable. */
  String later;

  String start(String... lines) throws Exception {
    System.setIn(new FilterInputStream(new ByteArrayInputStream(String.join("\n", lines).getBytes())) {
      public int read(byte[] b, int off, int len) throws IOException {
        if (later != null)
          Files.write(dir.getRoot().toPath().resolve("AnimalProtect/config.yml"), later.getBytes());
        // Cleared so the file is written only on the first read.
        later = null;
        return super.read(b, off, len);
      }
    });
    PrintStream out = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setOut(new PrintStream(bytes, true, "UTF-8"));
    org.bukkit.craftbukkit.Main.main(new String[] {dir.getRoot().getPath()});
    System.setOut(out);
    return bytes.toString("UTF-8");
  }

  @Test
  public void enable() throws Exception {
    later = "title-options:\n  messages:\n    title: '\"\\'\n";
    start();
    // The configured title "\ must reach the TITLE packet JSON-escaped as \"\\.
    assertEquals(COW.replace("§cProtected", "\\\"\\\\"), start("S w - COW"));
    // The second start must have added every bundled default key to the partial file.
    assertEquals(JavaPlugin.resource("config.yml").getKeys(true),
        YamlConfiguration.loadConfiguration(new File(dir.getRoot(), "AnimalProtect/config.yml")).getKeys(true));
  }

  @Test
  public void protection() throws Exception {
    assertEquals(COW + COW.replace("COW:", "MUSHROOM_COW:") + "S hit ZOMBIE: damaged\nA hit PIG: damaged\n",
        start("S w - COW", "S w - MUSHROOM_COW", "S w - ZOMBIE", "A w animalprotect.bypass PIG"));
    // With a pig rather than a player as the damager, the hit on the cow stays uncancelled.
    EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(new Entity("PIG", null), new Entity("COW", null));
    Bukkit.getServer().getPluginManager().callEvent(hit);
    assertFalse(hit.isCancelled());
  }

  @Test
  public void information() throws Exception {
    assertTrue(start("S w - /ap", "S w - /ap foo").endsWith("§bType §c/ap help§b to show help menu!\n"));
  }

  @Test
  public void help() throws Exception {
    String out = start("S w - /ap help", "S w animalprotect.admin /ap help");
    assertTrue(out.startsWith(TAG + "§cNo permission.\nS <-  \n") && out.endsWith("Reload config file.\n"));
  }

  @Test
  public void reload() throws Exception {
    later = "title-options:\n  enabled: false\ndisabled-worlds: [nether]\n";
    // The first w_nether hit is blocked, because the file written after enable is not read yet.
    // The reload without admin is refused. After the admin reload, the w_nether hit does damage,
    // and the cow hit prints only the chat message because titles are off.
    assertEquals(COW + TAG + "§cNo permission.\n" + TAG + "§aConfig reloaded.\nS hit COW: damaged\n" + HIT + "S hit COW: cancelled\n",
        start("S w_nether - COW", "S w - /ap reload", "S w animalprotect.admin /ap reload", "S w_nether - COW", "S w - COW"));
  }
}
