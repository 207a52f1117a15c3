/*
 * Shows a countdown box, a black frame with a white inset around a centred label, and runs the
 * round on its own thread in f.aasp. The thread polls active every 2 ms. Once active is set, it
 * counts down timerAmount seconds, takes a life from a tagger, handles game over, saves through
 * f.fileTalker and clears active so that the next setting starts a new round.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

class gt extends JComponent implements Runnable{
  Thread thread;
  int sleepms = 2;
  
  boolean alive = true;
  boolean active = false;
  
  int x = 0;
  int y = 0;
  int w = 64;
  int h = 32;
  
  Rectangle2D.Float bkgd = new Rectangle2D.Float();
  Rectangle2D.Float bt = new Rectangle2D.Float();
  
  int timerAmount = 240;
  JLabel timeBox = new JLabel("4:00");
  
  gt(int ix, int iy){
    x = ix;
    y = iy;
    
    setBounds(x, y, w, h);
    bkgd.setFrame(0, 0, w, h);
    bt.setFrame(4, 4, w-8, h-8);
    
    timeBox.setBounds(0, 0, w, h);
    timeBox.setFont(f.font);
    
    timeBox.setVerticalAlignment(SwingConstants.CENTER);
    timeBox.setHorizontalAlignment(SwingConstants.CENTER);
    
    add(timeBox);
    
    thread = new Thread(f.aasp, this);
    thread.start();
  }
  
   public void paintComponent(Graphics g){
    Graphics2D g2 = (Graphics2D) g;
    
    g2.setColor(Color.BLACK);
    g2.fill(bkgd);
    g2.setColor(Color.WHITE);
    g2.fill(bt);
  }
  
  /**
   * Repositions the box and re-applies the frame and label bounds from w and h.
   */
  void change(int ix, int iy){
    x = ix;
    y = iy;
    
    setBounds(x, y, w, h);
    bkgd.setFrame(0, 0, w, h);
    bt.setFrame(4, 4, w-8, h-8);
    
    timeBox.setBounds(0, 0, w, h);
  }
  
  public void run(){
    while(alive){
      if(active){
        
        f.addAlert(new Popup("The game has started!"));
        
        // Shows the remaining seconds as m:ss before each one-second sleep; 65 left gives 1:05,
        // and the last value shown is 0:01. The loop does not recheck active or alive, so a
        // started round runs to the end.
        for(int i = 0; i < timerAmount; i++){
          if((timerAmount-i)%60 > 9){
            timeBox.setText((timerAmount-i)/60 + ":" + (timerAmount-i)%60);
          }
          else{
            timeBox.setText((timerAmount-i)/60 + ":0" + (timerAmount-i)%60);
          }
          try{Thread.sleep(1000);}catch(Exception e){}
        }
        timeBox.setText("Fin!");
        
        f.addAlert(new Popup("Finished!"));
        
        if(f.p1.it == 1){
          // Lives stop at 0. Reaching 0 hides the player by switching to skin numSkins and sets
          // gameOver until R in k resets it.
          if(f.lives > 0){
            f.lives--;
          }
          
          f.screenParts.livesBox.setText("Lives: " + f.lives);
          
          if(f.lives == 0){
            f.screenParts.gameOverBox.setVisible(true);
            f.screenParts.choiceBox.setVisible(true);
            f.skin = f.numSkins;
            f.p1.invisible = true;
            f.gameOver = true;
          }
        }
        
        f.fileTalker.saveData();
        active = false;
      }
      
      try{Thread.sleep(sleepms);}catch(Exception e){}
      
    }
  }
  
}
