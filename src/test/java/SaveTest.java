/*
 * Writes a version 0 save, checks that a new f loads it, then saves with V and reads the file back
 * with ft.loadData to check the same values return.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class SaveTest
{
    @Test
    void startLoadsAVersion0SaveAndVWritesOneThatLoadsBack() throws Exception
    {
	File save = new File(System.getProperty("user.home"), "tag" + File.separator + "save.tag");
	save.getParentFile().mkdirs();
	// version 0, 2 digits of points "42", 6 skin flags
	Files.writeString(save.toPath(), "0242" + "6" + "111101");
	// Constructing f reads the save. Flag digit 4 is 0 and digit 5 is 1, so skin 4 stays locked
	// and skin 5 is unlocked.
	new f();
	assertEquals(42, f.points);
	assertEquals(0, f.unlockedSkins[4]);
	assertEquals(1, f.unlockedSkins[5]);

	f.points = 1234;
	f.unlockedSkins[82] = 1;
	Play.key(KeyEvent.VK_V);
	// Only the start is compared: version 1, the digit count 4, then 1234.
	assertEquals("1" + "41234", Files.readString(save.toPath()).substring(0, 6));
	f.points = 0;
	f.unlockedSkins[5] = f.unlockedSkins[82] = 0;
	new ft().loadData();
	assertEquals(1234, f.points);
	assertEquals(1, f.unlockedSkins[5]);
	assertEquals(1, f.unlockedSkins[82]);
	// Skin 81 was never unlocked, so it must stay 0 after the reload.
	assertEquals(0, f.unlockedSkins[81]);
    }
}
