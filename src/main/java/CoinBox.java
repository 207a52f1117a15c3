/*
 * Shows the point total f.points in a box with a coin icon and adds earned points gradually.
 * updatePoints applies a loss at once but hands a gain to newCoins. The thread started in the
 * constructor picks up that gain, and sendCoins adds one fc component per coin to f.jf, pauses,
 * then counts f.points up one at a time. Both the handoff and each increment lock this object.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;

class CoinBox extends TextBox implements Runnable
{
    Thread thread;
    int sleepTime = 2;
    boolean alive = true;
    BufferedImage coinImage = f.coin;
    int newCoins = 0;
    
    CoinBox(int xp,int yp, int lg,int ht,String str)
    {
        super(xp,yp,lg,ht,str);
        text.setHorizontalAlignment(SwingConstants.LEFT);
        text.setBounds(8,0,width,height);
        thread = new Thread(f.aasp, this);
        thread.start();
    }
    
    public void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(Color.BLACK);
        g2.fill(outerBox);
        g2.setColor(Color.WHITE);
        g2.fill(innerBox);
        // The icon fills the box's bottom-right 32 by 32 corner, scaled from a 16 by 16 source
        // cell.
        g2.drawImage(coinImage,width-32,height-32,width,height,0,0,16,16,null);
    }
    
    void change(int xp,int yp)
    {
        x = xp;
        y = yp;
        setBounds(x,y,width,height);
        
        outerBox.setFrame(0, 0, width, height);
        innerBox.setFrame(4, 4, width-8, height-8);
        
        text.setBounds(8,0,width,height);
    }
    
    public void run()
    {
        while(alive)
        {
            // This runs on this thread, so the pauses in sendCoins do not block the caller of
            // updatePoints. The amount is taken before the coins fly, so one given meanwhile waits
            // for the next pass.
            int nc = 0;
            synchronized(this)
            {
                nc = newCoins;
                newCoins = 0;
            }
            if(nc!=0)
            {
                sendCoins(nc);
            }
            
            
            try
            {
                thread.sleep(sleepTime);
            }
            catch (Exception e)
            {}
        }
    }
    
    synchronized void updatePoints(int nc)
    {
        if(nc>0)
        {
            // A gain is only stored for the thread, and a second gain before the next pass
            // replaces the first instead of adding to it. Zero or a loss changes f.points and the
            // label at once.
            newCoins = nc;
        }
        else
        {
            f.points+=nc;
            setText(""+f.points);
        }
    }
    
    void sendCoins(int nc)
    {
        for(int k=0;k<nc;k++)
        {
            try
            {
                // The last two arguments, x+width-32 and y+height-32, are the coin icon's corner
                // in the parent's coordinates. Layer 110 sets the component's depth in f.jl.
                fc s = new fc(f.l/2-16,f.h/2-96,x+width-32,y+height-32);
                f.jf.add(s);
                f.jl.setLayer(s,110);
            }
            catch (Exception e)
            {}
            try
            {
                thread.sleep(25);
            }
            catch (Exception e)
            {}
        }
        try
        {
            // For 3 coins this means about 75 ms of adding components, a 600 ms pause, then 75 ms
            // of counting, so the total starts rising 600 ms after the last fc is added.
            thread.sleep(600);
        }
        catch (Exception e)
        {}
        for(int k=0;k<nc;k++)
        {
            synchronized(this)
            {
                f.points++;
            }
            setText(""+f.points);
            try
            {
                thread.sleep(25);
            }
            catch (Exception e)
            {}
        }
    }
}
