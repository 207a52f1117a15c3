/*
 * Exercises single-player features through one shared f, started once, by sending key and mouse
 * events and polling for the effects. It covers walking, emotes, skin choice, the shop, ability
 * slots, edge counters, depth layering, resizing, game over and alerts. All tests share f's static
 * state and run in no fixed order, so several put back what they change, such as the skin or an
 * other player's position.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The jobs the game does without a server, each through f's own window and listeners.
 */
class JobsTest
{
    @BeforeAll
    static void start()
    {
	// Removing the save file makes the new f start from default points and skins rather than
	// loaded ones.
	new File(System.getProperty("user.home"), "tag" + File.separator + "save.tag").delete();
	new f();
    }

    /**
     * Sleeps on the test thread between press and release, so the game's own timers see the key
     * held for about ms milliseconds.
     */
    static void hold(int code, int ms)
    {
	Play.press(code);
	try { Thread.sleep(ms); } catch (InterruptedException e) { }
	Play.release(code);
    }

    @Test
    void walkScrollsTheWorldWithinTheLandAndLeavesPebbles()
    {
	// Holding D is expected to lower relx. The coordinate box then reads x as 1280 - relx and y as
	// rely - 720.
	int x = f.relx;
	Play.press(KeyEvent.VK_D);
	Play.waitFor("a pebble", () -> java.util.Arrays.stream(f.jl.getComponents()).anyMatch(c -> c instanceof Pebble));
	Play.release(KeyEvent.VK_D);
	assertTrue(f.relx < x);
	Play.waitFor("the coordinates", () -> f.screenParts.coordBox.text.getText().equals("x: " + (1280 - f.relx) + "| y: " + (f.rely - 720)));

	// Starting two pixels from the corner, moving with W and D held is expected to clamp at relx 0
	// and rely 1440. A and S then move back inward.
	f.relx = 2;
	f.rely = 1438;
	Play.press(KeyEvent.VK_W);
	hold(KeyEvent.VK_D, 200);
	Play.release(KeyEvent.VK_W);
	assertEquals(0, f.relx);
	assertEquals(1440, f.rely);
	hold(KeyEvent.VK_A, 100);
	hold(KeyEvent.VK_S, 100);
	assertTrue(f.relx > 0);
	assertTrue(f.rely < 1440);
    }

    @Test
    void emotesPlayRowsTwoAndThree()
    {
	// Emote keys 1 and 2 select animation rows 2 and 3, and the row returns to 0 once the emote
	// ends.
	Play.press(KeyEvent.VK_1);
	Play.waitFor("emote 1", () -> f.p1.anim2 == 2);
	Play.release(KeyEvent.VK_1);
	Play.press(KeyEvent.VK_2);
	Play.waitFor("emote 2", () -> f.p1.anim2 == 3);
	Play.release(KeyEvent.VK_2);
	Play.waitFor("idle", () -> f.p1.anim2 == 0);
    }

    @Test
    void arrowsChangeSkinSkippingLockedOnesAndWrap()
    {
	// Only skins 0, 1, 5 and 82 are unlocked. RIGHT from 1 skips to 5, then goes to 82, then wraps
	// to 0, and LEFT from 0 wraps back to 82. The skin is reset to 0 for other tests.
	for (int i = 0; i < f.numSkins; i++)
	    f.unlockedSkins[i] = (i == 0 || i == 1 || i == 5 || i == 82) ? 1 : 0;
	f.skin = 1;
	Play.key(KeyEvent.VK_RIGHT);
	assertEquals(5, f.skin);
	Play.key(KeyEvent.VK_RIGHT);
	Play.key(KeyEvent.VK_RIGHT);
	assertEquals(0, f.skin);
	Play.key(KeyEvent.VK_LEFT);
	assertEquals(82, f.skin);
	f.skin = 0;
    }

    @Test
    void cShowsMoreAndLess()
    {
	// Pressing C shows the controls and rules and relabels the toggle; pressing it again hides
	// them.
	assertFalse(f.screenParts.controlsBox.isVisible());
	Play.key(KeyEvent.VK_C);
	assertTrue(f.screenParts.controlsBox.isVisible());
	assertTrue(f.screenParts.rulesBox.isVisible());
	assertEquals("Show Less: C", f.screenParts.showMoreBox.text.getText());
	Play.key(KeyEvent.VK_C);
	assertFalse(f.screenParts.abilities.isVisible());
	assertEquals("Show More: C", f.screenParts.showMoreBox.text.getText());
    }

    @Test
    void shopOpensScrollsAndSellsWhatThePointsCover()
    {
	// With 15 points, tile 4 is expected to cost 10, leaving 5 points, which cannot buy tile 13.
	ShopButton[] tiles = f.screenParts.shop.shopButtons;
	Play.key(KeyEvent.VK_B);
	assertTrue(f.screenParts.shop.isVisible());

	f.points = 15;
	Play.click(tiles[4]);
	assertEquals(5, f.points);
	assertEquals(1, f.unlockedSkins[4]);
	assertTrue(tiles[4].purchased);
	Play.click(tiles[13]);
	assertEquals(5, f.points);
	assertEquals(0, f.unlockedSkins[13]);

	// M shifts every tile left by 136 px, and tiles 4 and 82 stay 78 tiles apart. N moves them
	// back, and a second N at the start position changes nothing.
	int x = tiles[4].x;
	Play.key(KeyEvent.VK_M);
	assertEquals(x - 136, tiles[4].x);
	assertEquals(x - 136 + 78 * 136, tiles[82].x);
	Play.key(KeyEvent.VK_N);
	Play.key(KeyEvent.VK_N);
	assertEquals(x, tiles[4].x);
	Play.key(KeyEvent.VK_B);
	assertFalse(f.screenParts.shop.isVisible());
    }

    @Test
    void abilitySlotsRunTheirEffectsOneAtATimeForRunners()
    {
	// As tagger, slot 0 does nothing, and slot 3 with no uses left also does nothing, so slot 0
	// still holds 2.
	ItemSlot[] slots = f.screenParts.buttons;
	f.p1.it = 1;
	Play.click(slots[0]);
	f.p1.it = 0;
	slots[3].amount = 0;
	Play.click(slots[3]);
	assertEquals(2, slots[0].amount);
	assertEquals(0, em.effect);

	int points = f.points;
	// A one-second active round lets slot 0 work for a runner. It launches fc components, raises
	// speed from 2 to 4 and uses one charge. The points check expects the 2 coins plus the 5 added
	// while they fly.
	f.screenParts.gameTimer.timerAmount = 1;
	f.screenParts.gameTimer.active = true;
	Play.click(slots[0]);
	Play.waitFor("the coins to fly", () -> java.util.Arrays.stream(f.jl.getComponents()).anyMatch(c -> c instanceof fc));
	f.screenParts.coinBox.updatePoints(5);
	Play.waitFor("extra speed", () -> f.p1.speed == 4);
	assertEquals(1, slots[0].amount);
	assertEquals("1", slots[0].countLabel.getText());
	Play.waitFor("the 2 coins and the 5 given while they flew", () -> f.points == points + 7);
	// Slot 1 is refused while another effect runs, so its amount stays 2.
	Play.click(slots[1]);
	assertEquals(2, slots[1].amount);
	Play.waitFor("the effect's end", () -> !em.active && f.p1.speed == 2);

	int skin = f.skin;
	// Invisibility swaps the skin to numSkins for the effect's length, then restores it.
	Play.click(slots[1]);
	Play.waitFor("invisibility", () -> f.p1.invisible && f.skin == f.numSkins);
	Play.waitFor("the effect's end", () -> !em.active && !f.p1.invisible && f.skin == skin);

	Play.click(slots[2]);
	Play.waitFor("the mist flag", () -> f.p1.misting == 1);
	Play.waitFor("the effect's end", () -> !em.active && f.p1.misting == 0);

	// relx is set odd so that an even value proves a teleport happened; the new position is
	// expected within 2560 by 1440 and even on both axes.
	slots[3].amount = 2;
	f.relx = 1;
	Play.click(slots[3]);
	Play.waitFor("a teleport", () -> f.relx % 2 == 0);
	assertTrue(f.relx <= 2560 && f.rely <= 1440 && f.rely % 2 == 0);
	Play.waitFor("the effect's end", () -> !em.active);
    }

    @Test
    void xCountsPlayersOffEachEdgeForRunners()
    {
	// The other player is placed half a screen plus 100 px away on x and is expected to count on
	// counters[0]. The X overlay stays hidden for the tagger. The player is sent back to (1, 1)
	// afterwards.
	o left = f.otherPlayers[0];
	left.sendData(0, f.relx + f.l / 2 + 100, f.rely, 0, 0, 0, 0, 0);
	f.p1.it = 1;
	Play.key(KeyEvent.VK_X);
	assertFalse(f.screenParts.arrows.isVisible());
	f.p1.it = 0;
	Play.key(KeyEvent.VK_X);
	assertTrue(f.screenParts.arrows.isVisible());
	Play.waitFor("the left count", () -> f.screenParts.arrows.counters[0].getText().equals("1"));
	assertEquals("0", f.screenParts.arrows.counters[2].getText());
	Play.key(KeyEvent.VK_X);
	assertFalse(f.screenParts.arrows.isVisible());
	left.sendData(0, 1, 1, 0, 0, 0, 0, 0);
    }

    @Test
    void playersAndObjectsChangeDepthOnTheEventThread()
    {
	// JLayeredPane stores a child's layer under the "layeredContainerLayer" client property.
	// Listening for it records whether every layer change happened on the event thread.
	List<Boolean> onEventThread = Collections.synchronizedList(new ArrayList<>());
	o other = f.otherPlayers[2];
	WorldObject thing = f.ros[1];
	for (JComponent c : new JComponent[] {other, thing})
	    c.addPropertyChangeListener("layeredContainerLayer", e -> onEventThread.add(SwingUtilities.isEventDispatchThread()));

	// An other player 10 px above us is expected on layer 106, in front; one 10 px below goes to
	// layer 102, behind.
	other.sendData(2, f.relx, f.rely - 10, 0, 0, 0, 0, 0);
	Play.waitFor("the other player in front of us", () -> f.jl.getLayer(other) == 106);
	other.sendData(2, f.relx, f.rely + 10, 0, 0, 0, 0, 0);
	Play.waitFor("the other player behind us", () -> f.jl.getLayer(other) == 102);
	other.sendData(2, 1, 1, 0, 0, 0, 0, 0);

	// worldY is set so the object's bottom lines up with the player's feet, giving layer 103. One
	// pixel less puts it on layer 107, in front.
	int feet = f.p1.y + f.p1.size;
	thing.worldX = thing.zeroRelx - f.relx;
	thing.worldY = f.h / 2 + f.rely - thing.zeroRely - (feet - thing.height);
	Play.waitFor("the object behind us", () -> f.jl.getLayer(thing) == 103);
	thing.worldY--;
	Play.waitFor("the object in front of us", () -> f.jl.getLayer(thing) == 107);
	assertFalse(onEventThread.contains(false));
    }

    @Test
    void resizeLaysTheHudAndPlayerOutAgain() throws Exception
    {
	// After resizing to 1000 by 600, the player sits centred less 32 px. The HUD is expected at
	// these edge-relative positions: controls at 600 - 80 and buttons[0] at 1000 - 100.
	f.jf.setSize(1000, 600);
	Play.waitFor("the new size", () -> f.l == 1000 && f.h == 600);
	// lff lays out on the event thread right after storing the size: wait for it to finish
	SwingUtilities.invokeAndWait(() -> { });
	assertEquals(500 - 32, f.p1.getX());
	assertEquals(300 - 32, f.p1.getY());
	assertEquals(1000, f.screenParts.getWidth());
	assertEquals(520, f.screenParts.controlsBox.getY());
	assertEquals(900, f.screenParts.buttons[0].getX());
	assertEquals(912, f.screenParts.coinBox.getX());
	assertEquals(600, f.map.getHeight());
    }

    @Test
    void gameOverAtNoLivesAndRRejoins()
    {
	// A tagger with one life at the end of a one-second round drops to 0 lives. That triggers game
	// over, invisibility and the numSkins skin.
	f.p1.it = 1;
	f.lives = 1;
	f.skin = 1;
	f.screenParts.gameTimer.timerAmount = 1;
	f.screenParts.gameTimer.active = true;
	Play.waitFor("game over", () -> f.gameOver);
	assertEquals(0, f.lives);
	assertTrue(f.screenParts.gameOverBox.isVisible());
	assertTrue(f.screenParts.choiceBox.isVisible());
	assertTrue(f.p1.invisible);
	assertEquals(f.numSkins, f.skin);

	// R restores 3 lives, skin 0 and visibility. Leaving tagger and waiting out the round keeps
	// the timer idle for other tests.
	Play.key(KeyEvent.VK_R);
	assertEquals(3, f.lives);
	assertEquals("Lives: 3", f.screenParts.livesBox.text.getText());
	assertEquals(0, f.skin);
	assertFalse(f.p1.invisible);
	assertFalse(f.screenParts.gameOverBox.isVisible());
	f.p1.it = 0;
	Play.waitFor("the round's end", () -> !f.screenParts.gameTimer.active);
    }

    @Test
    void alertsStackAndSlideInAndOut()
    {
	// Each new alert takes slot 0, pushing the older one to slot 1 and 36 px up. Setting
	// timeBeforeDisappear to 0 makes it slide out and leave the pane.
	Popup first = new Popup("first");
	f.addAlert(first);
	int shown = first.shownY;
	Play.waitFor("the slide in", () -> first.posX == first.shownX);
	f.addAlert(new Popup("second"));
	assertSame(first, f.alerts[1]);
	assertEquals(shown - 36, first.shownY);
	Play.waitFor("the move up", () -> first.posY == shown - 36);
	first.timeBeforeDisappear = 0;
	Play.waitFor("the slide out", () -> first.getParent() == null && first.posX == first.hiddenX);
    }
}
