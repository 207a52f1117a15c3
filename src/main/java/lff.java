/*
 * Keeps f's geometry in step with the component. On resize, it copies position and size into f.x,
 * f.y, f.l and f.h and calls f.changeAll(); on mouse release, it gives f.jf keyboard focus back.
 */
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class lff extends ComponentAdapter implements MouseListener{
  
  public void componentResized(ComponentEvent e){
    
    f.x = e.getComponent().getX();
    f.y = e.getComponent().getY();
    
    f.l = e.getComponent().getWidth();
    f.h = e.getComponent().getHeight();
    
    f.changeAll();
    
  }
  
  public void mouseReleased(MouseEvent e){
    if(!f.jf.isFocusOwner()){
      f.jf.requestFocusInWindow();
    }
  }
  
  public void mouseEntered(MouseEvent e){
    
  }
  
  public void mouseExited(MouseEvent e){
    
  }
  
  public void mouseClicked(MouseEvent e){
    
  }
  
  public void mousePressed(MouseEvent e){
    
  }
  
}
