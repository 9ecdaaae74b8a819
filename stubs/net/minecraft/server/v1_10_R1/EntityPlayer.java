// Stand-in for the server's player entity and its connection.
package net.minecraft.server.v1_10_R1;

public class EntityPlayer {
  String name;
  public PlayerConnection playerConnection = new PlayerConnection();

  public EntityPlayer(String name) {
    this.name = name;
  }

  public class PlayerConnection {
    public void sendPacket(Object packet) {
      System.out.println(name + " <- " + packet);
    }
  }
}
