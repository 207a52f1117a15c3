/*
 * Mouse handler for one shop button. Hovering shades it, and a press buys it through purchase(0)
 * only when f.points covers its cost and it is not already bought. Release turns it gray even
 * after a rejected press.
 */
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class mfpb extends MouseAdapter{
  int number = 0;
  
  mfpb(int number){
    this.number = number;
  }
  
  public void mouseEntered(MouseEvent e){
    f.screenParts.shop.shopButtons[number].fillColor = Color.GRAY;
  }
  
  public void mouseExited(MouseEvent e){
    f.screenParts.shop.shopButtons[number].fillColor = Color.WHITE;
  }
  
  public void mousePressed(MouseEvent e){
    if((f.points >= f.screenParts.shop.shopButtons[number].cost) && !f.screenParts.shop.shopButtons[number].purchased){
      f.screenParts.shop.shopButtons[number].fillColor = Color.DARK_GRAY;
      f.screenParts.shop.shopButtons[number].purchase(0);
    }
  }
  
  public void mouseReleased(MouseEvent e){
      f.screenParts.shop.shopButtons[number].fillColor = Color.GRAY;
  }

}
