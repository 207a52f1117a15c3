/*
 * Runs TagServer on a free port on a background thread and starts one f against it. The ordered
 * tests then share that connection: connecting, a solo round, a second raw socket acting as
 * another player, disconnecting, and a server that splits its frame. Each test relies on the state
 * the previous one leaves behind.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The game against the stand-in server from stubs/, in the order a player meets it.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ServerTest
{
    static TagServer server;
    static Socket other;

    @BeforeAll
    static void start() throws IOException
    {
	// Port 0 lets the system choose a free port, which is read back through server.server.
	server = new TagServer(0);
	new Thread(server::serve).start();
	new f();
    }

    static void connect(String address)
    {
	// Shift slides in the address panel. Setting the text and posting an action submits it, and
	// the panel is expected to close.
	Play.key(KeyEvent.VK_SHIFT);
	Play.waitFor("the panel to slide in", () -> f.mainCts.x == f.mainCts.nx);
	f.mainCts.jtf.setText(address);
	f.mainCts.jtf.postActionEvent();
	assertFalse(f.mainCts.appear);
    }

    /** The second player's client, as skin 7: one packet at (x, y) with its mist flag, and its answer read. */
    static void otherSends(int x, int y, int mist) throws IOException
    {
	// x and y go as two base-128 bytes each, so 1000 becomes 7, 104 and 800 becomes 6, 32. The 122
	// bytes read are the server's reply: slot byte, 12 records of 10 bytes, command byte.
	other.getOutputStream().write(new byte[] {(byte) (x / 128), (byte) (x % 128), (byte) (y / 128), (byte) (y % 128), 7, 2, 1, (byte) mist, 3, 0});
	other.getInputStream().readNBytes(122);
    }

    @Test
    @Order(1)
    void connect() throws IOException
    {
	// Binding and then closing a socket gives a port with no listener, so the first connect fails.
	ServerSocket closed = new ServerSocket(0);
	f.sock.port = closed.getLocalPort();
	closed.close();
	connect("127.0.0.1");
	assertTrue(Play.alerted("Could not connect to 127.0.0.1"));
	assertFalse(Connection.connected);

	connect("");
	assertEquals("Could not connect to 127.0.0.1", f.alerts[0].mainText.getText());

	f.sock.port = server.server.getLocalPort();
	connect("127.0.0.1");
	assertTrue(Play.alerted("Connecting to 127.0.0.1..."));
	assertTrue(Play.alerted("Connected!"));
	Play.waitFor("the host box", () -> f.screenParts.hostBox.isVisible());
	// The first client takes server slot 0, so f.num is 0 and the host box appears.
	assertEquals(0, f.num);
    }

    @Test
    @Order(2)
    void matchAloneMakesUsTaggerAndCostsALifeAtTheEnd()
    {
	// With nobody else connected, Q starts the round and makes us tagger, refilling slot 0 to 2
	// uses. At the end the tagger loses a life and the game saves.
	f.screenParts.gameTimer.timerAmount = 2;
	f.screenParts.buttons[0].amount = 0;
	Play.key(KeyEvent.VK_Q);
	Play.waitFor("the tagger flag", () -> f.p1.it == 1);
	assertTrue(f.screenParts.gameTimer.active);
	assertEquals(2, f.screenParts.buttons[0].amount);
	assertEquals("Tagger: Yes", f.screenParts.tagTeller.text.getText());
	Play.waitFor("the alert", () -> Play.alerted("You're the tagger now!"));
	assertFalse(f.screenParts.hostBox.isVisible());

	Play.waitFor("the round's end", () -> !f.screenParts.gameTimer.active);
	assertEquals("Fin!", f.screenParts.gameTimer.timeBox.getText());
	assertEquals(2, f.lives);
	assertEquals("Lives: 2", f.screenParts.livesBox.text.getText());
	assertTrue(Play.alerted("Saved!"));
	assertTrue(new File(System.getProperty("user.home"), "tag/save.tag").exists());
    }

    @Test
    @Order(3)
    void otherPlayerShowsAndTakesTheTag() throws IOException
    {
	f.screenParts.gameTimer.timerAmount = 60;
	Play.key(KeyEvent.VK_Q);
	Play.waitFor("the round, with us as the lone tagger", () -> f.screenParts.gameTimer.active && f.p1.it == 1);

	// The single read takes the seed byte the server sends first; the player then takes slot 1,
	// which appears as otherPlayers[1].
	other = new Socket("127.0.0.1", server.server.getLocalPort());
	other.getInputStream().read();
	otherSends(1000, 800, 1);
	o them = f.otherPlayers[1];
	Play.waitFor("the other player", () -> them.x == 1000 && them.y == 800 && them.skin == 7);
	assertEquals(2, them.frame);
	assertEquals(1, them.row);
	// Its sprite is expected at l/2 - 32 - 1000 + relx, with layer 102 placing it behind us.
	Play.waitFor("its sprite behind us", () -> them.getX() == f.l/2 - 32 - 1000 + f.relx && f.jl.getLayer(them) == 102);
	assertFalse(them.numBox.isVisible());
	Play.waitFor("its mist, shown to the tagger", () -> f.mistEffect.isVisible());

	int points = f.points;
	// Moving within 10 px of us passes the tag once the server's 5000 ms since the round start
	// have gone by. We become a runner with 5 coins, and both players show numbers one above their
	// slot.
	otherSends(f.relx + 10, f.rely - 10, 0);
	Play.waitFor("the mist gone", () -> !f.mistEffect.isVisible());
	Play.waitFor("its sprite in front of us", () -> f.jl.getLayer(them) == 106);
	Play.waitFor("the tag to pass", () -> f.p1.it == 0);
	assertEquals("Tagger: No", f.screenParts.tagTeller.text.getText());
	Play.waitFor("the alert", () -> Play.alerted("You're a runner now!"));
	Play.waitFor("5 coins", () -> f.points == points + 5);
	Play.waitFor("its number tag", () -> them.numBox.isVisible() && them.numBox.getY() == them.getY() - 32);
	assertEquals("2", them.numBox.text.getText());
	assertSame(f.jl, them.numBox.getParent());
	assertEquals(105, f.jl.getLayer(them.numBox));
	assertSame(f.jl, f.numBox.getParent());
	assertEquals("1", f.numBox.text.getText());
    }

    @Test
    @Order(4)
    void disconnectHidesTheOthersAndReconnectShowsThem() throws IOException
    {
	// O disconnects and moves other players to negative x; reconnecting shows them again. Closing
	// the second socket frees its slot on the server.
	Play.key(KeyEvent.VK_O);
	assertFalse(Connection.connected);
	assertTrue(Play.alerted("Disconnected from 127.0.0.1"));
	Play.waitFor("the other player hidden", () -> f.otherPlayers[1].getX() < 0);

	connect("127.0.0.1");
	Play.waitFor("the other player again", () -> f.otherPlayers[1].getX() > 0);
	other.close();
    }

    @Test
    @Order(5)
    void recordsThatArriveInTwoPiecesAreReadWhole() throws Exception
    {
	// A fake server sends a 123-byte frame in pieces of 62 and 61 bytes, 300 ms apart. The only
	// record, naming player 3, lies in the second piece, so the client must gather the whole frame
	// before reading it.
	ServerSocket split = new ServerSocket(0);
	new Thread(() -> {
	    try
	    {
		Socket client = split.accept();
		// seed, our number 0, twelve records with player 3 at (1000, 800) as skin 7 in the last, command 0
		byte[] pass = new byte[1 + 1 + 120 + 1];
		System.arraycopy(new byte[] {3, 7, 104, 6, 32, 7, 2, 1, 0, 0}, 0, pass, 2 + 110, 10);
		client.getOutputStream().write(pass, 0, 62);
		Thread.sleep(300);
		client.getOutputStream().write(pass, 62, 61);
	    }
	    catch (Exception e) { }
	}).start();
	f.sock.port = split.getLocalPort();
	connect("127.0.0.1");
	o them = f.otherPlayers[3];
	Play.waitFor("the record from the second piece", () -> them.x == 1000 && them.y == 800 && them.skin == 7);
    }
}
