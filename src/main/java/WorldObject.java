/*
 * Draws an animated piece of scenery fixed in world coordinates. Every 2 ms its own thread
 * advances the frame and recomputes the screen position from the view offset f.relx/f.rely. Unless
 * alwaysOnTop is set, it also moves the component between layers 103 and 107, so it appears behind
 * or in front of the player depending on whose bottom edge is lower.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

class WorldObject extends JComponent implements Runnable
{
  Thread thread;
  int tick = 2;
  
  boolean alive = true;
  
  int worldX = 0, worldY = 0, width = 0, height = 0;
  int imageX = 0, imageY = 0, imageWidth = 0, imageHeight = 0, numFrames = 0;
  
  int screenX = 0, screenY = 0;
  
  boolean alwaysOnTop = false;
  
  int anim = 0, animCounter = 0, animSpd = 96;
  
  int zeroRelx = f.landImageLength / 2, zeroRely = f.landImageHeight / 2;
  
  WorldObject(int i_worldX, int i_worldY, int i_width, int i_height, int i_imageX, int i_imageY, int i_imageWidth, int i_imageHeight, int i_numFrames, boolean top)
  {
    worldX = i_worldX;
    worldY = i_worldY;
    width = i_width;
    height = i_height;
    imageX = i_imageX;
    imageY = i_imageY;
    imageWidth = i_imageWidth;
    imageHeight = i_imageHeight;
    numFrames = i_numFrames;
    alwaysOnTop = top;
    
    // World y grows upward, so it is subtracted. With f.relx at zeroRelx, f.l 800 and worldX 100,
    // the object's left edge is at 500.
    screenX = f.l / 2 + worldX + f.relx - zeroRelx;
    screenY = f.h / 2 - worldY + f.rely - zeroRely;
    
    this.setBounds(screenX, screenY, width, height);
    f.jl.setLayer(this, 107);
    
    thread = new Thread(f.obla,this);
    thread.start();
  }
  
  public void paintComponent(Graphics g)
  {
    Graphics2D g2 = (Graphics2D)g;
    
    g2.drawImage(f.objects, 0, 0, width, height, imageX + anim * imageWidth, imageY, imageX + imageWidth + anim * imageWidth, imageY + imageHeight, null);
  }
  
  public void run()
  {
    while (alive)
    {
      if (animCounter == animSpd)
      {
        // Frames sit side by side from imageX, each imageWidth wide. Each frame lasts 97 passes,
        // about 194 ms.
        if (anim == numFrames - 1)
        {
          anim = 0;
        }
        else
        {
          anim ++;
        }
        
        animCounter = 0;
      }
      else
      {
        animCounter ++;
      }
      
      screenX = f.l / 2 + worldX + f.relx - zeroRelx;
      screenY = f.h / 2 - worldY + f.rely - zeroRely;
      setLocation(screenX, screenY);//set location of object
      
      //for multilayering - check if on screen, change layer if needed
      if (screenX < f.l && screenX + width > 0 && screenY < f.h && screenY + height > 0 && !alwaysOnTop)
      {
        if (screenY + height <= f.p1.y + f.p1.size)//if behind player
        {
          // The layer is changed only when it differs, and through invokeAndWait, so the Swing
          // event thread makes the change.
          if (f.jl.getLayer(this) != 103)
          {
            try
            {
              SwingUtilities.invokeAndWait(() -> f.jl.setLayer(this, 103));//moves behind player
            }
            catch (Exception e)
            {
            }
          }
        }
        if (screenY + height > f.p1.y + f.p1.size)
        {
          if (f.jl.getLayer(this) != 107)
          {
            try
            {
              SwingUtilities.invokeAndWait(() -> f.jl.setLayer(this, 107));
            }
            catch (Exception e)
            {
            }
          }
        }
      }
      
      try
      {
        Thread.sleep(tick);
      }
      catch (Exception e)
      {
      }
    }
  }
}
