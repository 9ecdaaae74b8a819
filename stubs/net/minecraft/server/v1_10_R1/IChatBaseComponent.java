// Stand-in for the server's chat component.
package net.minecraft.server.v1_10_R1;

public interface IChatBaseComponent {
  class ChatSerializer {
    public static String a(String json) {
      return json;
    }
  }
}
