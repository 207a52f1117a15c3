/*
 * A full-window overlay, hidden at first, that stretches the top-left 1280×720 region of f.mist
 * over f.l by f.h.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

class m extends JComponent{
  
  m(){
    setBounds(0, 0, f.l, f.h);
    setVisible(false);
  }
  
  public void paintComponent(Graphics g){
    Graphics2D g2 = (Graphics2D) g;
    
    g2.drawImage(f.mist, 0, 0, f.l, f.h, 0, 0, 1280, 720, null);
  }
  
  void change(){
    setBounds(0, 0, f.l, f.h);
  }
  
}
