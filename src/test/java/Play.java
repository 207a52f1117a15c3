/*
 * Helpers that drive the game as a player would. Key events go to f.jf and mouse events to a given
 * component, both through dispatchEvent, which runs the listeners on the calling test thread
 * before returning. waitFor polls a condition for changes made on other threads, and alerted
 * searches the alert slots for a text.
 */
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

/**
 * Drives the game as a player does: key events dispatched to f.jf, mouse events to a component.
 */
class Play
{
    static void press(int code)
    {
	f.jf.dispatchEvent(new KeyEvent(f.jf, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    static void release(int code)
    {
	f.jf.dispatchEvent(new KeyEvent(f.jf, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    static void key(int code)
    {
	press(code);
	release(code);
    }

    static void click(Component c)
    {
	// Sends entered, pressed, released and exited at (8, 8) with button 1; no MOUSE_CLICKED event
	// is sent.
	for (int id : new int[] {MouseEvent.MOUSE_ENTERED, MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_EXITED})
	    c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, 8, 8, 1, false, MouseEvent.BUTTON1));
    }

    static void waitFor(String what, BooleanSupplier done)
    {
	// Polls every 10 ms and fails with the given description once 15 seconds have passed.
	long end = System.currentTimeMillis() + 15000;
	while (!done.getAsBoolean())
	{
	    if (System.currentTimeMillis() > end)
		fail("timed out waiting for " + what);
	    try { Thread.sleep(10); } catch (InterruptedException e) { }
	}
    }

    static boolean alerted(String text)
    {
	// Alert slots can be null, and those are skipped.
	for (Popup p : f.alerts)
	    if (p != null && p.mainText.getText().equals(text))
		return true;
	return false;
    }
}
