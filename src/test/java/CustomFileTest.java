/*
 * Writes three blank PNGs and a custom.tag text into the working directory, runs a reader against
 * them, then deletes them all. The tests check what f's constructor and cfr take from that text.
 * Lines starting fs, fo and fl load images, a cs line sets custom skin entries, and co lines add
 * world objects.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class CustomFileTest
{
    @Test
    void customTagNamesImagesAndAddsSkinsAndObjects() throws Throwable
    {
	// The tag text runs as follows. A co line that comes before any fo line is expected to be
	// refused. A co line with a non-number field is skipped, and the unknown q line is ignored, so
	// only two objects are expected.
	load("0\n"
	    + "co 1 2 3 4 5 6 7 8 1 F\n" // refused: before its fo line
	    + "fs skins.png\nfo things.png\nfl land2.png\n"
	    + "cs 5 1\n"
	    + "co 100 -50 32 32 0 0 8 8 2 T\n"
	    + "co 1 2 3 bad 5 6 7 8 1 F\n" // skipped
	    + "q bad line\n"
	    + "co 7 8 16 16 8 0 8 8 0 f\n"
	    + "2\n", f::new);
	// The widths tell the images apart: skins.png is 64 wide, things.png 128 and land2.png 192.
	assertEquals(64, f.imCustom.getWidth());
	assertEquals(128, f.objects.getWidth());
	assertEquals(192, f.land.getWidth());
	// "cs 5 1" is expected to set entry 5 to 1 and leave the next entry at numSkins.
	assertEquals(1, f.customSkins[5]);
	assertEquals(f.numSkins, f.customSkins[6]);

	assertEquals(2, f.numObjects);
	// The ninth co field is a frame count, with 0 expected to give 1 frame. The last field is T or
	// f for always-on-top, and lowercase f counts as false.
	WorldObject top = f.ros[0], level = f.ros[1];
	assertEquals(100, top.worldX);
	assertEquals(-50, top.worldY);
	assertEquals(2, top.numFrames);
	assertTrue(top.alwaysOnTop);
	assertEquals(7, level.worldX);
	assertEquals(1, level.numFrames);
	assertFalse(level.alwaysOnTop);
	assertSame(f.jl, level.getParent());
    }

    @Test
    void aFileLineEndingTheFileWithoutALineBreakIsLoaded() throws Throwable
    {
	// Clearing land first means the width check proves the image was loaded again.
	f.land = null;
	// The text ends without a line break; the preemptive 10-second timeout fails the test if cfr
	// hangs on that last line.
	load("0\nfl land2.png", () -> assertTimeoutPreemptively(Duration.ofSeconds(10), cfr::new));
	assertEquals(192, f.land.getWidth());
    }

    /** Writes the images and custom.tag, reads them the way given, then deletes them. */
    static void load(String customTag, Executable reader) throws Throwable
    {
	// Image i is 64 * (i + 1) pixels wide, so the widths are 64, 128 and 192.
	String[] images = {"skins.png", "things.png", "land2.png"};
	for (int i = 0; i < 3; i++)
	    ImageIO.write(new BufferedImage(64 * (i + 1), 16, BufferedImage.TYPE_INT_ARGB), "png", new File(images[i]));
	File custom = new File("custom.tag");
	Files.writeString(custom.toPath(), customTag);
	// Deleting in finally keeps the files from reaching later tests even when the reader throws.
	try
	{
	    reader.execute();
	}
	finally
	{
	    custom.delete();
	    for (String image : images)
		new File(image).delete();
	}
    }
}
