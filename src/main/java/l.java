/*
 * Paints the part of f.land around f.relx and f.rely over the whole component at 1:1 scale.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

class l extends JComponent{
  
  int seed = 0;
  int w = f.landImageLength;
  int h = f.landImageHeight;
  
  l(){
    setBounds(0, 0, f.l, f.h);
  }
  
  public void paintComponent(Graphics g){
    Graphics2D g2 = (Graphics2D) g;
    
    // The source x range is w-f.relx±f.l/2, so w=2000, f.relx=1000 and f.l=800 pick 600 to 1400; y
    // is also shifted up by f.size/2.
    g2.drawImage(f.land, 0, 0, f.l, f.h, w/2-f.l/2-(f.relx-w/2), h/2-f.h/2-(f.rely-h/2)-f.size/2, w/2+f.l/2-(f.relx-w/2), h/2+f.h/2-(f.rely-h/2)-f.size/2, null);
  }
  
  void change(){
    setBounds(0, 0, f.l, f.h);
  }
  
}
