/*
 * Loads the world objects into f.ros at construction: if custom.tag exists in the working
 * directory, loadCustomData parses it, and otherwise loadDefaultData fills in 24 fixed objects.
 * The custom file is read twice. The first pass counts the lines starting "co" to size f.ros. The
 * second pass acts on each line: "f" lines name the skins, objects or land image files, "cs" lines
 * set entries of f.customSkins, and "co" lines build WorldObjects. Parsing stops at a line
 * starting '2' or at end of file, and then each named image file that exists is read into f's
 * static image fields.
 */
import java.io.File;
import java.io.FileInputStream;

import javax.imageio.ImageIO;

class cfr
{
    /**
     * Stream for the counting pass; fis below is a separate stream for the parsing pass, so the
     * file is read again from its start.
     */
    FileInputStream fiso;
    FileInputStream fis;
    /**
     * fs, fo and fl hold the skins, objects and land files named by the "f" lines; each is read as
     * an image only if it existed when named.
     */
    File custom;
    File fs;
    File fo;
    File fl;
    int version = 0;
    /**
     * Count of "co" lines from the first pass. It sizes f.ros, so it is an upper bound: lines that
     * fail to parse create nothing.
     */
    int numObjects = 0;
    /**
     * Next free slot in f.ros, and at the end the number of objects actually built, which is
     * copied to f.numObjects.
     */
    int currObject = 0;
    
    cfr()
    {
	custom = new File("custom.tag");
	if (custom.exists())
	{
	    System.out.println("\nCustom data file found!");
	    loadCustomData();
	}
	else
	{	
	    System.out.println("Custom data file custom.tag not found, skipping custom loading");
	    loadDefaultData();
	}
    }
    
    void loadCustomData()
    {
	int n = -1;
       
	// First pass: count the object lines so the object array can be sized
	try
	{
	    fiso = new FileInputStream(custom);
	    n = fiso.read();
		
	    // a line starting with '2' ends the data
	    while (n != 50 && n != -1)
	    {		
		// Bytes are compared as character codes: a line starting 'c' followed by 'o' counts as one
		// object.
		if (n == 99)
		{
		    n = fiso.read();
		    
		    if (n == 111)
			numObjects++;
		}
		
		while (n != 10 && n != 13 && n != -1)
		    n = fiso.read();
		   
		// Skips line breaks and any other bytes below '0', so each iteration starts on the first
		// byte of a line.
		while (n < 48 && n != -1)
		    n = fiso.read();

	    }
	    
	    System.out.println("Number of potential custom objects found: " + numObjects);
	    f.ros = new WorldObject[numObjects];
	}
    	catch (Exception e) { System.out.println("Error when counting objects in custom file: " + e); }
      
	try
	{
	    fiso.close();
	}
	catch (Exception e) { }
	
	boolean skinsLoaded = false;
	boolean objectsLoaded = false;
	boolean landLoaded = false;

	try
	{
            fis = new FileInputStream(custom);
	    // Subtracting the code of '0' gives the digit value. Any first byte other than '0' skips
	    // all parsing, which leaves f.ros empty and f.numObjects unchanged.
	    n = fis.read() - 48;
	    
	    // the file must start with '0'
	    if (n == 0)
	    {
		n = fis.read();
		
		while (n < 48 && n != -1)
		    n = fis.read();

		while (n != 50 && n != -1)
		{
		    // An "f" line: the second character picks the file type, and the path is the rest of
		    // the line after any bytes below '.'. For example, "fl land2.png" names the land
		    // image.
		    if (n == 102)
		    {
			char charRead = (char)fis.read();
			n = fis.read();
			
			while (n < 46 && n != -1)
			n = fis.read();
			
			String fileName = "";
			String fileNameNoDot = "";
			
			// Collects the path one byte at a time up to the line break or the end of the file, so only
			// single-byte characters come through intact.
			while (n != 10 && n != 13 && n != -1)
			{
			    Integer ch = n;
			    byte[] chByte = new byte[1];
			    chByte[0] = ch.byteValue();
			    fileName = fileName.concat(new String(chByte));
			    n = fis.read();
			}
			
			try
			{
			    // Only existence is checked here. The flag that gets set enables later "cs" or
			    // "co" lines, so an "f" line must come before the lines that depend on it.
			    if (charRead == 's')
			    {
				fs = new File(fileName);
				
				if (fs.exists())
				{
				    skinsLoaded = true;
				    System.out.println("Custom skins file loaded.");
				}
				else
				   System.out.println("Custom skins file " + fileName + " does not exist.");
			    }
			    else if (charRead == 'o')
			    {
				fo = new File(fileName);
				
				if (fo.exists())
				{
				    objectsLoaded = true;
				    System.out.println("Custom objects file loaded.");
				}
				else
				   System.out.println("Custom objects file " + fileName + " does not exist.");
			    }
			    else if (charRead == 'l')
			    {
				fl = new File(fileName);
				
				if (fl.exists())
				{
				    landLoaded = true;
				    System.out.println("Custom land file loaded.");
				}
				else
				   System.out.println("Custom land file " + fileName + " does not exist.");
			    }
			    else
				System.out.println("Unknown custom file type, skipping this line...");
			}
			catch (Exception e)
			{
			    System.out.println("Error when trying to find custom file: " + e);
			}
		    }
		    else if (n == 99)
		    {
			// A "c" line: the next character picks a custom skin ('s') or a custom object ('o').
			n = fis.read();
			if (n == 115)
			{	
			    // When the line is refused here, the rest of it is left unread; the next pass of
			    // the main loop then reports it as a bad line and skips it.
			    if (skinsLoaded == true)
			    {    
				n = fis.read();
				
				while (n < 48 && n != -1)
				    n = fis.read();
				
				// Keeps at most three digits of the skin index and consumes but drops the rest, so
				// "12345" becomes "123". Copying into an exact-length array keeps the unused slots
				// out of the string.
				byte[] chNumberByte = new byte[3];
				Integer ch;
				int chID = 0;
				
				while (n > 47 && n < 58)
				{
				    ch = n;
						    
				    if (chID < 3)
				    {
					chNumberByte[chID] = ch.byteValue();
					chID++;
				    }
				    
				    n = fis.read();
				}
				
				byte[] chNumberByte2 = new byte[chID];
				for (int j = 0; j < chID; j++)
				    chNumberByte2[j] = chNumberByte[j];
				
				String customSkinNumber = new String(chNumberByte2);
				
				// A missing or non-numeric index counts as out of bounds.
				int skinNumber = -1;
				try
				{
				    skinNumber = Integer.valueOf(customSkinNumber);
				}
				catch (Exception e) { }
				
				// The index must lie in 0 to f.numSkins - 1. For example, "cs 5 12" stores 12 in
				// f.customSkins[5].
				if (skinNumber >= 0 && skinNumber < f.numSkins)
				{
				    // Stops at a line break so that a missing value does not pull digits from the
				    // next line. The resulting empty string then fails to parse and is reported as
				    // a bad value.
				    while (n < 48 && n != 10 && n != 13 && n != -1)
					n = fis.read();
				    
				    byte[] skinByte = new byte[3];
				    Integer skinCh;
				    int skinChID = 0;
				    
				    while (n > 47 && n < 58)
				    {
					skinCh = n;
							
					if (skinChID < 3)
					{
					    skinByte[skinChID] = skinCh.byteValue();
					    skinChID++;
					}
					
					n = fis.read();
				    }
				    			
				    byte[] skinByte2 = new byte[skinChID];
				    for (int j = 0; j < skinChID; j++)
					skinByte2[j] = skinByte[j];
				    
				    String skinNumberS = new String(skinByte2);
				    
				    try
				    {
					int skinNum = Integer.valueOf(skinNumberS);
				    		    
					f.customSkins[skinNumber] = skinNum;
				
					System.out.println("Custom skin loaded.");
				    }
				    catch (Exception e)
				    {
					System.out.println("Bad value found for custom skin #" + customSkinNumber + ", skipping...");
				    }
				}
				else
				{
				    System.out.println("Cannot apply custom skin at skin #" + customSkinNumber + ", out of bounds!");
				    
				    while (n != 10 && n != 13 && n != -1)
					n = fis.read();
				}
			    }
			    else
				System.out.println("Cannot load custom skin if the custom skin file has not been loaded first!");
			    
			}
			else if (n == 111)
			{
			    if (objectsLoaded == true)
			    {			    
				n = fis.read();
				
				// Skips bytes below '-', so a minus sign on the first value is kept.
				while (n < 45 && n != -1)
				    n = fis.read();
				
				byte[] chNumberByte = new byte[4];
				Integer ch = 0;
				String numberString = "";
				int currValue = 0;
				int moveOn = 1;
				// An object line needs eight integers, then a frame count, then a T or F flag,
				// e.g. "co -256 224 512 512 0 0 64 64 1 T"; each number keeps at most four digits.
				int numValues = 8;
				int isScreenGood = moveOn;
				boolean animScreenGood = true;
				boolean cont = true;
				int[] ints = new int[numValues];
				int anim = 1;
				
				for (int i = 0; i < numValues; i++)
				{
				    boolean neg = false;
				    
				    chNumberByte = new byte[4];
				    
				    int chID = 0;
				    
				    // A leading '-' negates the value that follows it.
				    if (n == 45)
				    {
					neg = true;
					n = fis.read();
				    }
				    
				    while (n > 47 && n < 58)
				    {
					ch = n;
					
					if (chID < 4)
					{
					    chNumberByte[chID] = ch.byteValue();
					    chID++;
					}
					
					n = fis.read();
				    }
				    
					byte[] chNumberByte2 = new byte[chID];
					for (int j = 0; j < chID; j++)
					    chNumberByte2[j] = chNumberByte[j];
				    
				    numberString = new String(chNumberByte2);

				    
				    try
				    {
					int numm = Integer.valueOf(numberString);
					if (!neg)
					    ints[currValue] = numm;
					else
					    ints[currValue] = -1 * numm;
					
					currValue++;
				    }
				    catch (Exception e)
				    {
					// Prints only once per line. After a line end sets moveOn to 0, the next
					// iteration parses an empty string and breaks here without a second message.
					if (isScreenGood == moveOn)
					    System.out.println("Bad value found for a custom object: " + numberString + ", abandoning this object's creation...");
					
					isScreenGood = 0;
					
					break;
				    }
				    
				    // Skips the separators before the next number. Reaching a line end here means
				    // the line ran out before the frame count, and moveOn = 0 records that the
				    // line end has already been reached.
				    while (n < 45)
				    {
					if (n == 10 || n == 13 || n == -1)
					{
					    cont = false;
					    moveOn = 0;
					    System.out.println("Missing values, skipping this object's creation...");
					    break;
					}
					n = fis.read();
				    }
				}

				// When moveOn is 0 the skip to line end is disabled, because n already sits on a
				// line end and skipping would consume the next line. The continue then resumes the
				// main loop at that next line.
				if (cont == false || isScreenGood == 0)
				{   
				    while  (n != 10 && n != 13 && moveOn == 1 && n != -1)
					n = fis.read();
				    
				    while (n < 48 && n != -1)
					n = fis.read();
				    
				   continue;
				}
				
				int numChars = 0;
				
				byte[] animBytes = new byte[4];
				
				while (n > 47 && n < 58)
				{
				    Integer it = n;
				    if (numChars < 4)
				    {
					animBytes[numChars] = it.byteValue();
					numChars++;
				    }
				    
				    n = fis.read();
				}
								
				byte[] animBytes2 = new byte[numChars];
				for (int i = 0; i < numChars; i++)
				    animBytes2[i] = animBytes[i];
								
				String animString = new String(animBytes2);
				
				try
				{
				    anim = Integer.valueOf(animString);
				    // A frame count below 1, such as "0", is raised to 1.
				    if (anim < 1)
					anim = 1;
				}
				catch (Exception e)
				{
				    System.out.println("Bad value found for frames of animation, abandoning this object's creation...");
				    animScreenGood = false;
				}
				
				if (animScreenGood == false)
				{
				    while  (n != 10 && n != 13 && moveOn == 1 && n != -1)
					n = fis.read();
				    
				    while (n < 48 && n != -1)
					n = fis.read();
				    
				   continue;
				}
				
				// Skips to the flag character; a line end here means the flag is missing.
				while (n < 48)
				{
				    if (n == 10 || n == 13 || n == -1)
				    {
					moveOn = 0;
					System.out.println("Missing value for always on top, skipping this object's creation...");
					break;
				    }
				    
				    n = fis.read();
				}
				
				// 'T' or 't' builds an always-on-top object, and 'F' or 'f' builds one level with
				// the player. Any other character creates nothing and, unless the line had already
				// ended, reports a bad value.
				if (n == 84 || n == 116)
				{
				    // Relies on the first pass having counted this line, which keeps currObject
				    // below f.ros.length.
				    f.ros[currObject] = new WorldObject(ints[0], ints[1], ints[2], ints[3], ints[4], ints[5], ints[6], ints[7], anim, true);
				    currObject++;
				    System.out.println("Always on Top Object created.");
				}
				else
				{
				    if (n == 70 || n == 102)
				    {
					f.ros[currObject] = new WorldObject(ints[0], ints[1], ints[2], ints[3], ints[4], ints[5], ints[6], ints[7], anim, false);
					currObject++;
					System.out.println("Level with Player Object created.");
				    }
				    else if (moveOn == 1)
					System.out.println("Bad value for always on top, skipping this object's creation...");
				}
				
				while  (n != 10 && n != 13 && moveOn == 1 && n != -1)
				    n = fis.read();
			    }
			    else
				System.out.println("Cannot load custom object unless the custom object file has been loaded!");
			}
			else
			{
			    System.out.println("Unknown custom item type, skipping this line...");
			}   
		    }
		    else
		    {
			System.out.println("Found a bad line, skipping...");
			while (n != 10 && n != 13 && n != -1)
			    n = fis.read();
		    }
		    
		    // Moves past the line break and separators to the first byte of the next line.
		    while (n < 48 && n != -1)
			n = fis.read();
		    
		}
		
		System.out.println("Finished with custom file loading!\n");
		
		// Images are read only for files that existed. f.numObjects is set only when an objects
		// file was named; without one it keeps its starting value of 0, so no custom objects are
		// added to the frame.
		if (landLoaded == true)
		  f.land = ImageIO.read(fl);
		
		if (objectsLoaded == true)
		{
		  f.objects = ImageIO.read(fo);
		  f.numObjects = currObject;
		}
		
		if (skinsLoaded == true)
		  f.imCustom = ImageIO.read(fs);
			
	    }
	}
	catch (Exception e) { System.out.println("Error reading custom data: " + e); }
	
	try
	{
	    fis.close();
	}
	catch (Exception e) { }
    }
    
    void loadDefaultData()
    {
	// Fixed layout used when there is no custom file. Each entry takes the same ten arguments as a
	// "co" line, and f.numObjects is set to 24 so all of them are added to the frame.
	f.ros = new WorldObject[24];
        
        f.numObjects = f.ros.length;
        
        f.ros[0] = new WorldObject(-256, 224, 512, 512, 0, 0, 64, 64, 1, true);
        f.ros[1] = new WorldObject(976, -276, 256, 256, 64, 64, 32, 32, 1, false);
        f.ros[2] = new WorldObject(-1110, 556, 192, 256, 0, 64, 32, 32, 1, false);
        f.ros[3] = new WorldObject(-1170, 640, 336, 296, 32, 64, 32, 32, 1, true);
        f.ros[4] = new WorldObject(-416, 400, 32, 32, 64, 0, 8, 8, 8, false);
        f.ros[5] = new WorldObject(800, 430, 32, 32, 64, 8, 8, 8, 8, false);
        f.ros[6] = new WorldObject(-370, -300, 32, 32, 64, 16, 8, 8, 8, false);
        f.ros[7] = new WorldObject(900, -250, 32, 32, 64, 24, 8, 8, 8, false);
        f.ros[8] = new WorldObject(-950, -150, 112, 112, 0, 112, 16, 16, 4, false);
        f.ros[9] = new WorldObject(-1040, -210, 64, 64, 64, 112, 16, 16, 1, false);
        f.ros[10] = new WorldObject(-822, -180, 64, 64, 64, 112, 16, 16, 1, false);
        f.ros[11] = new WorldObject(-970, -84, 128, 64, 64, 112, 16, 16, 1, false);
        f.ros[12] = new WorldObject(-850, -250, 64, 64, 80, 112, 16, 16, 1, false);
        f.ros[13] = new WorldObject(-930, -320, 96, 96, 96, 112, 16, 16, 1, true);
        f.ros[14] = new WorldObject(878, -428, 64, 64, 0, 96, 16, 16, 1, false);
        f.ros[15] = new WorldObject(1168, -190, 64, 64, 16, 96, 16, 16, 1, false);
        f.ros[16] = new WorldObject(600, -70, 80, 80, 32, 96, 16, 16, 1, false);
        f.ros[17] = new WorldObject(570, -326, 96, 96, 48, 96, 16, 16, 1, false);
        f.ros[18] = new WorldObject(76, -576, 80, 80, 32, 96, 16, 16, 1, false);
        f.ros[19] = new WorldObject(228, -564, 128, 128, 48, 96, 16, 16, 1, false);
        f.ros[20] = new WorldObject(-452, 110, 64, 64, 0, 96, 16, 16, 1, false);
        f.ros[21] = new WorldObject(-732, 346, 64, 64, 48, 96, 16, 16, 1, false);
        f.ros[22] = new WorldObject(-1122, 140, 96, 96, 16, 96, 16, 16, 1, false);
        f.ros[23] = new WorldObject(-258, 640, 96, 96, 32, 96, 16, 16, 1, false);
         
    }
    
}
