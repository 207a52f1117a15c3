import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

//All connection data - static socket and methods (it's only used once and we don't want to create multiple)
class Connection
{
  /**
   * The streams are static so that Sender can write through them.
   */
  static Socket socket;
  static int numSockets = 12, specialCommand = 0/*sends a special command to server*/;
  static String ip = "";
  int port = 44440;
  boolean active = false;
  static InputStream input;
  static OutputStream output;
  int otherPlayerNum = 0, otherPlayerx = 0, otherPlayery = 0, otherPlayerSkin = 0, otherPlayerAnim = 0, otherPlayerAnim2 = 0, otherPlayerItValue = 0, otherPlayerMistValue = 0;
  int dataMult = 0, dataLeft = 0;
  int seed = 0;
  static boolean connected = false;
  
  static int numItemsSending = 10;
  
  /**
   * One packet is 10 bytes. The read buffer holds one packet for each of the 12 sockets.
   */
  byte[] dataToSend = new byte[numItemsSending];
  byte[] dataToRead = new byte[numItemsSending * numSockets];
  
  static boolean mistActive = false;
  
  Sender sender = new Sender();
  ge getter = new ge();
  
  public static void disconnect()
  {
    if (connected)
    {
      // Cleared first, so Sender stops writing before the streams close.
      connected = false;
      
      try
      {
        byte[] send = {0, 1, 0, 1, 0, 0, 0, 0, 0, 0};
        output.write(send);
        // Waits for one byte in reply before closing the socket.
        input.read();
        socket.close();
        System.out.println("Socket closed.");
      }
      catch (Exception e)
      {
        System.out.println("Error closing socket: " + e);
      }
      try
      {
        input.close();
        System.out.println("input stream closed.");
      }
      catch (Exception e)
      {
        System.out.println("Error closing input stream: " + e);
      }
      try
      {
        output.close();
        System.out.println("output stream closed.");
      }
      catch (Exception e)
      {
        System.out.println("Error closing output stream: " + e);
      }
      
      // Other players are reset to (1, 1).
      for (int i = 0; i < numSockets; i++)
      {
        f.otherPlayers[i].x = 1;
        f.otherPlayers[i].y = 1;
      }
      
      socket = null;
      System.out.println("Disconnected.");
      f.addAlert(new Popup("Disconnected from " + ip));
    }
  }
  
  public void connect(String inip)
  {
    // Any earlier socket is closed before a new one is opened.
    if (socket != null)
    {
      disconnect();
    }
    
    f.addAlert(new Popup("Connecting to " + inip + "..."));
    
    System.out.println("Attempting to connect to " + inip + " on port " + port + "...");
    
    try
    {
      socket = new Socket(inip,port);
      System.out.println("Connection successful.\n");
      f.addAlert(new Popup("Connected!"));
      ip = inip;
      f.ip = inip;
      input = socket.getInputStream();
      output = socket.getOutputStream();
      // The first byte from the server is taken as the seed. InputStream.read blocks and gives -1
      // at end of stream, which fails the connection. connected is set only after a seed is read.
      seed = input.read();
      if (seed == -1)
        throw new java.io.EOFException("no seed from the server");
      connected = true;
    }
    catch (Exception e)
    {
      System.out.println("Error connecting to server: " + e);
      f.addAlert(new Popup("Could not connect to " + inip));
      // A socket that opened but failed afterwards is closed here, since disconnect skips it.
      try
      {
        socket.close();
      }
      catch (Exception e2)
      {
      }
    }
  }
}
