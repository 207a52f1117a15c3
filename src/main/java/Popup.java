/*
 * Shows a bordered message box that slides in from an off-screen spot, stays, slides back and then
 * removes itself from f.jf. Either constructor sets the hidden, current and shown positions and
 * the text, then starts a thread. That thread's run loop moves the box speed pixels per axis every
 * sleepTime milliseconds. Once time reaches timeBeforeDisappear, the loop heads back to the hidden
 * spot and ends on arrival.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

class Popup extends JComponent implements Runnable
{
    Thread thread;
    int sleepTime = 4;
    boolean alive = true;
    /**
     * posX and posY are the current spot, hidden is where the box starts and ends, and shown is
     * where it slides to.
     */
    int width, height, hiddenX=0, hiddenY=0, posX=0, posY=0, shownX=0, shownY=0;
    Rectangle2D.Float outline = new Rectangle2D.Float(), inner = new Rectangle2D.Float();
    JLabel mainText = new JLabel("DEFAULT MESSAGE");
    Font font = f.font;
    boolean appear = true;
    int timeBeforeDisappear = 1000, time;
    boolean finished = false;
    int speed = 2;
    
    Popup(int hxo,int hyo,int w,int h,int sx,int sy,String str)
    {
        // These 20 values are replaced by w and h below before anything reads them.
        width = 20;
        height = 20;
        hiddenX = hxo;
        hiddenY = hyo;
        posX = hxo;
        posY = hyo;
        width = w;
        height = h;
        shownX = sx;
        shownY = sy;
        setBounds(posX,posY,width,height);
        
        outline.setFrame(0, 0, width, height);
        inner.setFrame(4, 4, width-8, height-8);
        
        mainText.setBounds(0,0,width,height);
        mainText.setHorizontalAlignment(SwingConstants.CENTER);
        mainText.setVerticalAlignment(SwingConstants.CENTER);
        mainText.setForeground(Color.BLACK);
        mainText.setFont(font);
        mainText.setText(str);
        
        add(mainText);
        
        thread = new Thread(f.aasp, this);
        thread.start();
    }
    
    Popup(String str)
    {
        width = 20;
        height = 20;
        // By default a 300 by 32 box at y f.h-200 slides from x -310, fully left of the screen, to
        // x 8, which takes 159 steps at 2 pixels a step.
        hiddenX = -310;
        hiddenY = f.h-200;
        posX = -310;
        posY = f.h-200;
        width = 300;
        height = 32; 
        shownX = 8;
        shownY = f.h-200;
        setBounds(posX,posY,width,height);
        
        outline.setFrame(0, 0, width, height);
        inner.setFrame(4, 4, width-8, height-8);
        
        mainText.setBounds(0,0,width,height);
        mainText.setHorizontalAlignment(SwingConstants.CENTER);
        mainText.setVerticalAlignment(SwingConstants.CENTER);
        mainText.setForeground(Color.BLACK);
        mainText.setFont(font);
        mainText.setText(str);
                
        add(mainText);
        
        thread = new Thread(f.aasp, this);
        thread.start();
    }
    
    public void paintComponent(Graphics g)
    {
        
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(Color.BLACK);
        g2.fill(outline);
        g2.setColor(Color.WHITE);
        g2.fill(inner);
    }
    
    public void run()
    {
        time = 0;
        while(alive)
        {
            // While appearing, finished is set back to false, so the loop can only end in the
            // hiding phase, once both coordinates equal the hidden spot.
            finished = true;
            if(appear)
            {   
                finished = false;
                if(posX!=shownX)
                {
                    if(shownX>posX)
                    {
                        posX+=speed;
                    }
                    else
                    {
                        posX-=speed;
                    }
                }
                if(posY!=shownY)
                {
                    if(shownY>posY)
                    {
                        posY+=speed;
                    }
                    else
                    {
                        posY-=speed;
                    }
                }
            }
            else
            {
                if(posX!=hiddenX)
                {
                    finished = false;
                    if(hiddenX>posX)
                    {
                        posX+=speed;
                    }
                    else
                    {
                        posX-=speed;
                    }
                }
                if(posY!=hiddenY)
                {
                    finished = false;
                    if(hiddenY>posY)
                    {
                        posY+=speed;
                    }
                    else
                    {
                        posY-=speed;
                    }
                }
            }
            setBounds(posX,posY,width,height);
            time++;
            // time counts loop passes, not milliseconds: with 1000 passes and a 4 ms sleep, the
            // box starts leaving no sooner than about 4 seconds, whether or not it has finished
            // sliding in.
            if(time>=timeBeforeDisappear)
            {
                appear = false;
            }
            if(finished)
            {
                // Breaking before the sleep ends the loop on arrival without one more wait.
                break;
            }
            try
            {
                thread.sleep(sleepTime);
            }
            catch (Exception e)
            {}
        }
        // Runs on this thread after the loop, hiding the box and removing it from f.jf so it no
        // longer draws.
        setVisible(false);
        f.jf.remove(this);
    }
}
