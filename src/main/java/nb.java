/*
 * Small-font label whose change() places its 32-by-16 box above f.p1, shifted right by a quarter
 * of the player's size.
 */
import java.awt.Font;

class nb extends TextBox{
  
  Font smallFont = new Font("Arial", Font.BOLD, 12);
  
  nb(int x, int y, int w, int h, String s){
    super(x, y, w, h, s);
    text.setFont(smallFont);
    innerBox.setFrame(2, 2, width-4, this.height-4);
  }
  
  void change(){
    setBounds(f.p1.x+f.p1.size/4, f.p1.y-f.p1.size/2, 32, 16);
  }
  
}
