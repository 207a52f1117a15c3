/*
 * Draws the local player at the centre of the screen and runs an 8 ms loop that moves the world
 * under it rather than moving itself. Held direction flags shift the shared view offset
 * f.relx/f.rely, kept within the land image bounds. The same loop steps the four-frame walk cycle,
 * drops Pebble components while walking and updates the HUD coordinate and number boxes. Stun and
 * emote requests are flags that make the loop block inside stun() or emote(), and no movement is
 * handled until they finish.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

class Player extends JComponent implements Runnable
{
  Thread thread;
  int tick = 8;
  boolean alive = true;
  int size = f.size, speed = 2, x = f.l / 2 - size / 2, y = f.h / 2 - size / 2;
  boolean moveLeft = false, moveRight = false, moveUp = false, moveDown = false;
  BufferedImage playerSkins = f.im, playerInv = f.imInv;
  
  int anim = 0, anim2 = 0, frameSize = 16, animCounter = 0, direction = 0, animSpd = 32;
  
  int boundaryX = f.landImageLength, boundaryY = f.landImageHeight;
  boolean emote1 = false, emote2 = false;
  boolean stunned = false;
  int speedBoost = 0;//1 doubles the movement step
  boolean invisible = false;
  int misting = 0;
  int it = 0;//1 while this player is the tagger
  
  Player()
  {
    setBounds(x, y, size, size);
    thread = new Thread(this);
    thread.start();
  }
  
  public void paintComponent(Graphics g)
  {
    Graphics2D g2 = (Graphics2D)g;
    
    if (!invisible)
    {
      // Source x is skin*64 + anim*16, one 16 px frame in the skin's four-frame column, and anim2
      // picks the row. With direction 1 the left edge moves right by 16 and the right edge moves
      // left by 16, so the rectangle is reversed and the frame is drawn mirrored. A customSkins
      // entry equal to numSkins means the normal sheet is used.
      if (f.skin == f.numSkins)
        g2.drawImage(playerSkins , 0, 0, size, size, 0 + anim * frameSize + f.skin * 4 * frameSize + direction * frameSize, anim2 * frameSize, frameSize + anim * frameSize   + f.skin * 4 * frameSize - direction * frameSize,  frameSize + anim2 * frameSize, null);
      else
        if (f.customSkins[f.skin] == f.numSkins)
          g2.drawImage(playerSkins , 0, 0, size, size, 0 + anim * frameSize + f.skin * 4 * frameSize + direction * frameSize, anim2 * frameSize, frameSize + anim * frameSize   + f.skin * 4 * frameSize - direction * frameSize,  frameSize + anim2 * frameSize, null);
        else
          g2.drawImage(f.imCustom , 0, 0, size, size, 0 + anim * frameSize + f.customSkins[f.skin] * 4 * frameSize + direction * frameSize, anim2 * frameSize, frameSize + anim * frameSize + f.customSkins[f.skin] * 4 * frameSize - direction * frameSize,  frameSize + anim2 * frameSize, null);
    }
    else
    {
      g2.drawImage(playerInv , 0, 0, size, size, 0 + anim * frameSize  + direction * frameSize, anim2 * frameSize, frameSize + anim * frameSize   - direction * frameSize,  frameSize + anim2 * frameSize, null);
    }
  }
  
  void change()
  {
    x = f.l / 2 - size / 2;
    y = f.h / 2 - size / 2;
    setBounds (x, y, size, size);
  }
  
  void emote(int row)
  {
    // Rows 2 and 3 hold the emotes, above the idle row (0) and the walk row (1). Each of the four
    // frames shows for 8*16 = 128 ms.
    anim2 = row+1;
    for (int i = 0; i < 4; i++)
    {
      anim = i;
      try
      {
        Thread.sleep(tick * (animSpd / 2));
      }
      catch (Exception e)
      {
      }
    }
  }
  
  void stun()
  {
    int oldSkin = f.skin;
    
    // Flashes between skin index numSkins and the real skin every 125 ms, 20 times, for about 5
    // seconds, then restores the real skin.
    for (int i = 0; i < 20; i++)
    {
      f.skin = f.numSkins;
      try{Thread.sleep(125);}catch (Exception e){}
      f.skin = oldSkin;
      try{Thread.sleep(125);}catch (Exception e){}
    }
    
    f.skin = oldSkin;
    stunned = false;
  }
  
  public void run()
  {
    while (alive)
    {
        if (stunned)
        {
          stun();
        }
        if (emote1)
        {
          emote(1);
          // continue restarts the loop at once, so the emote replays while its flag stays set, and
          // the walk counter and HUD are not updated.
          continue;
        }
        else if (emote2)
        {
          emote(2);
          continue;
        }
        else
        {
          if (moveLeft)
          {
            // Moving left scrolls the world right by raising f.relx. If a step passes boundaryX,
            // one speed is taken back: with boundaryX 100, relx 99 and speed 2, relx goes to 101
            // and then back to 99.
            if (f.relx < boundaryX)
            {
              f.relx += speed;
              if (speedBoost == 1)
                f.relx += speed;
              if (f.relx > boundaryX)
                f.relx -= speed;
            }
            direction = 1;
          }
          if (moveRight)
          {
            if (f.relx > 0)
            {
              f.relx -= speed;
              if (speedBoost == 1)
                f.relx -= speed;
              if (f.relx < 0)
                f.relx += speed;
            }
            direction = 0;
          }
          if (moveUp && f.rely < boundaryY)
          {
            f.rely += speed;
            if (speedBoost == 1)
                f.rely += speed;
            if (f.rely > boundaryY)
              f.rely -= speed;
          }
          if (moveDown && f.rely > 0)
          {
            f.rely -= speed;
            if (speedBoost == 1)
                f.rely -= speed; 
            if (f.rely < 0)
              f.rely += speed;
          }
          if (moveLeft || moveRight || moveUp || moveDown)
          {
            anim2 = 1;
          }
          else
          {
            anim2 = 0;
          }
        }
      
      // The counter reaches 32 after 33 passes, so each walk frame lasts about 264 ms.
      if (animCounter == animSpd)
      {        
        if (anim == 3)
        {
          anim = 0;
        }
        else
        {
          anim++;
        }
        
        // Skins 13–18, 50–55 and 82 (the astronauts, the dragons and the Legendary Dragon by
        // ShopPanel's names) leave no pebbles. The pebble's position has the view offset
        // subtracted, and Pebble adds it back, so the pebble stays fixed in the world.
        if (anim2 == 1 && !invisible && (f.skin < 13 || f.skin > 18) && (f.skin < 50 || f.skin > 55) && f.skin != 82)//add pebbles
        {
          try
          {
            Pebble pebble = new Pebble(x + 3*size/8 - f.relx, y + 3*size/4 - f.rely);
            f.jf.add(pebble);
            f.jl.setLayer(pebble, 103);
          }
          catch (Exception e)
          {
          }
        }
        
        animCounter = 0;
      }
      else
      {
        animCounter ++;
      }
      
      // Shows coordinates with the land centre as 0: boundaryX 1000 and relx 600 give "x: -100".
      HudPanel.coordBox.setText("x: " + -1 * (f.relx - boundaryX/2) + "| y: " + (f.rely - boundaryY/2));
      try
      {
        f.numBox.setText((f.num + 1) + "");
      }
      catch(Exception e)
      {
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
