// Stand-in for the server's title packet.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutTitle {
  String content;

  /**
   * Takes a string, where the server's packet takes a chat component.
   */
  public PacketPlayOutTitle(EnumTitleAction action, String component) {
    content = action + " " + component;
  }

  public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
    content = "TIMES " + fadeIn + " " + stay + " " + fadeOut;
  }

  public String toString() {
    return content;
  }

  public enum EnumTitleAction {
    TITLE, SUBTITLE
  }
}
