/*
 * Draws one other player from data pushed in by sendData. It runs on a thread in f.op that, every
 * 2 ms, maps the player's world position to window coordinates, picks a layer, and shows or hides
 * a number label above the sprite. An x or y of 1 keeps the sprite off-screen; that is both the
 * start value and what ge sends for our own slot.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

class o extends JComponent implements Runnable{
  Thread thread;
  int sleepms = 2;
  
  boolean alive = true;
  
  int x = 1;
  int y = 1;
  int size = f.size;
  
  int prevx = 0;
  int prevy = 0;
  
  int number = 0;
  
  BufferedImage image = f.im;
  
  int skin = 0;
  int frame = 0;
  int row = 0;
  
  int frameSize = 16;
  
  int direction = 0;
  
  int it = 0;
  int misting = 0;
  
  nb numBox;
  
  o(){
    
    setBounds(-size, -size, size, size);
    
    numBox = new nb(-size, -size, 32, 16, (number+1) + "");
    
    thread = new Thread(f.op, this);
    thread.start();
    
  }
  
  public void paintComponent(Graphics g){
    Graphics2D g2 = (Graphics2D) g;
    
    // Each skin spans four 16-pixel frames in a sheet row, and direction 1 swaps the source x ends
    // to mirror the sprite. Skin 2, frame 1 reads x 144 to 160, or 160 to 144 when mirrored.
    if(skin == f.numSkins){
      g2.drawImage(image, 0, 0, size, size, frame*frameSize + skin*(frameSize*4) + direction*frameSize, row*frameSize, frameSize + frame*frameSize + skin*(frameSize*4) - direction*frameSize, frameSize + row*frameSize, null);
    }
    else if(skin >= 0 && skin < f.customSkins.length){
      if(f.customSkins[skin] == f.numSkins){
        g2.drawImage(image, 0, 0, size, size, frame*frameSize + skin*(frameSize*4) + direction*frameSize, row*frameSize, frameSize + frame*frameSize + skin*(frameSize*4) - direction*frameSize, frameSize + row*frameSize, null);
      }
      else{
        g2.drawImage(f.imCustom, 0, 0, size, size, frame*frameSize + f.customSkins[skin]*(frameSize*4) + direction*frameSize, row*frameSize, frameSize + frame*frameSize + f.customSkins[skin]*(frameSize*4) - direction*frameSize, frameSize + row*frameSize, null);
      }
    }
    
  }
  
  void sendData(int n, int ix, int iy, int s, int iFr, int iR, int a, int m){
    number = n;
    
    prevx = x;
    prevy = y;
    
    x = ix;
    y = iy;
    
    skin = s;
    
    // Facing changes only with horizontal motion, so a player who is still or moving vertically
    // keeps the last direction.
    if(x < prevx){
      direction = 0;
    }
    else if(x > prevx){
      direction = 1;
    }
    
    frame = iFr;
    row = iR;
    
    it = a;
    misting = m;
  }
  
  public void run(){
    while(alive){
      
      if(x != 1 && y != 1){
        // Screen x is the window centre minus half the size, plus f.relx-x; f.l=800, size 32,
        // f.relx=500 and x=400 give 484.
        setBounds(f.l/2-size/2-x+f.relx, f.h/2-size/2-y+f.rely, size, size);
        numBox.setLocation(f.l/2-size/2-x+f.relx+size/4, f.h/2-size/2-y+f.rely-size/2);
        
        try{
          // A sprite whose bottom is at or above f.p1's bottom goes to layer 102, otherwise to
          // 106; invokeAndWait makes the change on the event thread before the loop continues.
          if(f.h/2-size/2-y+f.rely+size <= f.p1.y + f.p1.size && JLayeredPane.getLayer(this) != 102){
            SwingUtilities.invokeAndWait(() -> f.jl.setLayer(this, 102));
          }
          else if(f.h/2-size/2-y+f.rely+size > f.p1.y + f.p1.size && JLayeredPane.getLayer(this) != 106){
            SwingUtilities.invokeAndWait(() -> f.jl.setLayer(this, 106));
          }
        }
        catch(Exception e){}
        // The label hides for skin numSkins or while we are the tagger.
        if(skin == f.numSkins || f.p1.it == 1){
          if(numBox.isVisible()){
            numBox.setVisible(false);
          }
        }
        else if(skin != f.numSkins && f.p1.it == 0){
          if(!numBox.isVisible()){
            numBox.setVisible(true);
          }
        }
      
      }
      else{
        setBounds(-size, -size, size, size);
        numBox.setLocation(-size, -size);
        if(numBox.isVisible()){
          numBox.setVisible(false);
        }
      }
      
      try{
        numBox.setText((number+1) + "");
      }catch(Exception e){}
      
      try{Thread.sleep(sleepms);}catch(Exception e){}
      
    }
  }
}
