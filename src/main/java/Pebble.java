/*
 * Shows a short dust animation at a fixed world spot. The constructor places the component and
 * starts its own thread. That thread steps through eight frames of a sprite strip while following
 * the view offset f.relx/f.rely, then hides the component and removes it from f.jf.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

class Pebble extends JComponent implements Runnable
{
  Thread thread;
  int tick = 2;
  
  int x = 0, y = 0, size = f.size / 4;
  BufferedImage image = f.pebble;
  
  int anim = 0, animCounter = 0, frameSize = 4;
  
  Pebble(int xi, int yi)
  {
    x = xi;
    y = yi;
    
    this.setBounds(x + f.relx, y + f.rely, size, size);
    
    thread = new Thread(f.aasp,this);
    thread.start();
  }
  
  public void paintComponent(Graphics g)
  {
    Graphics2D g2 = (Graphics2D)g;
    
    g2.drawImage(image, 0, 0, size, size, 0 + anim * frameSize, 0, frameSize + anim * frameSize, frameSize, null);
  }
  
  public void run()
  {
    while (anim < 8)//play through the 8 frames, then remove
    {
      // A frame lasts 17 passes of the 2 ms loop (counter 0 to 16), so the eight frames take about
      // 272 ms in all.
      if (animCounter == 16)
      {
        anim++;
        animCounter = 0;
      }
      else
      {
        animCounter ++;
      }
      
      setLocation(x + f.relx, y + f.rely);//set location of object
      
      try
      {
        Thread.sleep(tick);
      }
      catch (Exception e)
      {
      }
    }
    
    setVisible(false);
    f.jf.remove(this);
  }
}
