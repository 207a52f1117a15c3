/*
 * Mouse handler for one entry of f.screenParts.buttons, chosen by number. Hover shading changes
 * only while we are a runner. A press uses the button once, but only if it has amount left, is not
 * already pressed and f.effMan is inactive. The press then sets f.effMan.effect to number+1 and,
 * during a round, awards 2 points.
 */
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class mfb extends MouseAdapter{
  int number = 0;
  
  mfb(int number){
    this.number = number;
  }
  
  public void mouseEntered(MouseEvent e){
    if(f.p1.it == 0){
      f.screenParts.buttons[number].fillColor = Color.GRAY;
    }
  }
  
  public void mouseExited(MouseEvent e){
    if(f.p1.it == 0){
      f.screenParts.buttons[number].fillColor = Color.WHITE;
    }
  }
  
  public void mousePressed(MouseEvent e){
    if(!f.screenParts.buttons[number].pressed){
      if(!f.effMan.active && f.p1.it == 0 && (f.screenParts.buttons[number].amount > 0)){
        f.screenParts.buttons[number].pressed = true;
      f.screenParts.buttons[number].fillColor = Color.DARK_GRAY;
      f.screenParts.buttons[number].updateAmount();
      f.effMan.effect = number + 1;
        if(f.screenParts.gameTimer.active){
          f.screenParts.coinBox.updatePoints(2);
        }
      }
    }
  }
  
  public void mouseReleased(MouseEvent e){
    if(f.screenParts.buttons[number].pressed && f.p1.it == 0){
      f.screenParts.buttons[number].pressed = false;
      f.screenParts.buttons[number].fillColor = Color.GRAY;
    }
  }
  
}
