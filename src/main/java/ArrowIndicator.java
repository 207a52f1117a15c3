/*
 * Shows four edge arrows with counters for how many other players lie off screen in each
 * direction. The constructor sizes the component to the full f.l by f.h area, places the counters
 * and starts a thread whose run loop calls updateNumbers every sleepTime milliseconds. change
 * places everything again after f.l or f.h change, and paintComponent draws the arrows next to the
 * counters.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

class ArrowIndicator extends JComponent implements Runnable
{
    Thread thread;
    int sleepTime = 2;
    boolean alive = true;
    int size = 16;
    BufferedImage arrowImage = f.arrows;
    JLabel[] counters = new JLabel[4];
    int[] counts = new int[4], distances = new int[4];
    int maxDistance = 0, direction = 0;
    
    ArrowIndicator()
    {
        setBounds(0,0,f.l,f.h);
        for(int i=0;i<4;i++)
        {
            counts[i] = 0;
            distances[i] = 0;
            counters[i] = new JLabel(""+counts[i]);
            counters[i].setFont(f.font);
            counters[i].setVerticalAlignment(SwingConstants.CENTER);
            counters[i].setHorizontalAlignment(SwingConstants.CENTER);
        }
        // Each counter sits just inside its arrow, toward the screen centre: the left arrow spans
        // x 400 to 416 and its counter starts at 416, while the right counter ends at f.l-432,
        // where the right arrow begins.
        counters[0].setBounds(size+400,f.h/2-size/2,size,size);
        counters[1].setBounds(f.l/2-size/2,size+208,size,size);
        counters[2].setBounds(f.l-size*2-416,f.h/2-size/2,size,size);
        counters[3].setBounds(f.l/2-size/2,f.h-size*2-224,size,size);
        for(int i=0;i<4;i++)
        {
            add(counters[i]);
        }
        
        thread = new Thread(f.aasp, this);
        thread.start();
    }
    
    void change()
    {
        setBounds(0,0,f.l,f.h);
        counters[0].setBounds(size+400,f.h/2-size/2,size,size);
        counters[1].setBounds(f.l/2-size/2,size+208,size,size);
        counters[2].setBounds(f.l-size*2-416,f.h/2-size/2,size,size);
        counters[3].setBounds(f.l/2-size/2,f.h-size*2-224,size,size);
    }
    
    public void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        
        // Each call copies one 16 by 16 cell of the arrow strip, at source x 0, 16, 32 and 48 for
        // left, top, right and bottom.
        g2.drawImage(arrowImage,size+384,f.h/2-size/2,size*2+384,f.h/2+size/2,0,0,16,16,null);
        g2.drawImage(arrowImage,f.l/2-size/2,size+192,f.l/2+size/2,size*2+192,16,0,32,16,null);
        g2.drawImage(arrowImage,f.l-size*2-400,f.h/2-size/2,f.l-size-400,f.h/2+size/2,32,0,48,16,null);
        g2.drawImage(arrowImage,f.l/2-size/2,f.h-size*2-208,f.l/2+size/2,f.h-size-208,48,0,64,16,null);
    }
    
    public void run()
    {
        while(alive)
        {
            try
            {
                // An exception from one pass is dropped, and the loop keeps polling until alive is
                // set false.
                updateNumbers();
            }
            catch(Exception e)
            {}
            try
            {
                thread.sleep(sleepTime);
            }
            catch (Exception e)
            {}
        }
    }
    
    void updateNumbers()
    {
        for(int i=0;i<4;i++)
        {
            // Counts are rebuilt from zero on each pass, so the labels show the current number,
            // not a running total.
            counts[i] = 0;
        }
        for(int i=0;i<Connection.numSockets;i++)
        {
            // A player whose x or y equals 1 is skipped.
            if(f.otherPlayers[i].x!=1&&f.otherPlayers[i].y!=1)
            {
                // how far the player lies beyond each screen edge (left, top, right, bottom)
                distances[0] = -1*(f.l/2-f.otherPlayers[i].size/2-f.otherPlayers[i].x+f.relx+f.size);
                distances[1] = -1*(f.h/2-f.otherPlayers[i].size/2-f.otherPlayers[i].y+f.rely+f.size);
                distances[2] = f.l/2-f.otherPlayers[i].size/2-f.otherPlayers[i].x+f.relx-f.l;
                distances[3] = f.h/2-f.otherPlayers[i].size/2-f.otherPlayers[i].y+f.rely-f.h;
                // Only players beyond at least one edge are counted. Because maxDistance starts at
                // 0 and the comparison is strict, the edge they are furthest beyond wins, and a
                // tie goes to the lower index. For distances -50, 20, -900 and -300, direction
                // becomes 1, the top counter.
                if(distances[0]>0||distances[1]>0||distances[2]>0||distances[3]>0)
                {
                    maxDistance = 0;
                    direction = 0;
                    for(int j=0;j<4;j++)
                    {
                        if(distances[j]>maxDistance)
                        {
                            maxDistance = distances[j];
                            direction = j;
                        }
                    }
                    counts[direction]++;
                }
            }
        }
        for(int i=0;i<4;i++)
        {
            counters[i].setText(""+counts[i]);
        }
    }
}
