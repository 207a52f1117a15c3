/*
 * Builds f once and checks the visible "Tag!" window, the HUD on f.jl, 24 world objects on the
 * same pane, and a "Welcome to Tag!" alert in slot 0.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StartTest
{
    @Test
    void startOpensTheWindowWithHudObjectsAndWelcome()
    {
	new f();
	assertTrue(f.jf.isVisible());
	assertEquals("Tag!", f.jf.getTitle());
	assertSame(f.jl, f.screenParts.getParent());
	assertEquals(24, f.numObjects);
	for (int i = 0; i < f.numObjects; i++)
	    assertSame(f.jl, f.ros[i].getParent());
	assertEquals("Welcome to Tag!", f.alerts[0].mainText.getText());
	assertSame(f.jl, f.alerts[0].getParent());
    }
}
