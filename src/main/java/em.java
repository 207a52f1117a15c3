/*
 * Runs a thread that checks the static effect code every 2 ms. It applies effect 1 (player speed
 * 4), 2 (skin index f.numSkins with p1.invisible set), 3 (misting) or 4 (a random jump of f.relx
 * and f.rely) for the ten-second countdown in timer, then restores the old values. It then resets
 * effect to 0, so any code set while an effect runs is cleared when that effect ends.
 */
import java.awt.Color;
import java.util.Random;

class em implements Runnable
{
    Thread t;
    int tt = 2;
    boolean alive = true;
    static int effect = 0;
    static int effectDuration = 10000;
    static boolean active = false;
    static Random r = new Random();
    
    em()
    {
	t = new Thread(this);
	t.start();
    }
    
    public void run()
    {
	while (alive)
	{
	    if (effect != 0)
	    {
		active = true;
		
		if (effect == 1)
		{
		    f.p1.speed = 4;
		    timer();
		    f.p1.speed = 2;
		}
		else if (effect == 2)
		{
		    int skin = f.skin;
		    f.skin = f.numSkins;
		    f.p1.invisible = true;
		    timer();
		    f.skin = skin;
		    f.p1.invisible = false;
		}
		else if (effect == 3)
		{
		    f.p1.misting = 1;
		    timer();
		    f.p1.misting = 0;
		}
		else if (effect == 4)
		{
		    int nx = r.nextInt(f.landImageLength);
		    
		    // Odd random positions are rounded up to even, e.g. 1279 becomes 1280, so the result
		    // can equal the image size.
		    if (nx%2 != 0)
			nx++;
		    
		    int ny = r.nextInt(f.landImageHeight);
		    
		    if (ny%2 != 0)
			ny++;

		    f.relx = nx;
		    f.rely = ny;
		    
		    timer();
		}
		
		effect = 0;
		active = false;
	    }
	  
	    try { t.sleep(tt); } catch (Exception e) { }
	}
    }
   
    void timer()
    {
	HudPanel.effectTimer.fillColor = Color.RED;
	
	// Blocks this thread for about ten seconds while showing 10 down to 1 on HudPanel.effectTimer.
	for (int i = 0; i < 10; i++)
	{
	    HudPanel.effectTimer.time.setText("" + (10 - i));
	    try { t.sleep(1000); } catch (Exception e) { }
	}
	
	HudPanel.effectTimer.fillColor = Color.WHITE;
	HudPanel.effectTimer.time.setText("10");
    }
    
}
