/*
 * Slides a coin sprite toward an end point on a thread that the constructor starts, then hides it
 * and removes it from f.jf once both coordinates match.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

class fc extends JComponent implements Runnable{
  Thread thread;
  int sleepms = 2;
  boolean alive = true;
  int x = 0;
  int y = 0;
  int size = 32;
  int endx = 0;
  int endy = 0;
  BufferedImage coin = f.coin;
  
  fc(int ix, int iy, int endx, int endy){
    this.x = ix;
    this.y = iy;
    this.endx = endx;
    this.endy = endy;
    
    setBounds(x, y, size, size);
    
    thread = new Thread(f.aasp, this);
    thread.start();
  }
  
  public void paintComponent(Graphics g){
    Graphics2D g2 = (Graphics2D) g;
    
    g2.drawImage(coin, 0, 0, size, size, 0, 0, 16, 16, null);
    
  }
  
  public void run(){
    while(x != endx || y != endy){
      // x only rises and y only falls, 4 pixels a pass, and each snaps to its target once it
      // reaches or passes it; x=0 with endx=10 goes 4, 8, 12, then 10.
      if(x < endx){
        x += 4;
      }
      else{
        x = endx;
      }
      if(y > endy){
        y -= 4;
      }
      else{
        y = endy;
      }
      setLocation(x, y);
      
      try{Thread.sleep(sleepms);}catch(Exception e){}
    }
    setVisible(false);
    f.jf.remove(this);
  }
  
}
