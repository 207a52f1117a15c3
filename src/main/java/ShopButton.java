/*
 * A 128 px shop tile for one skin index. It paints a black border, a filled inner square, the
 * skin's first frame and, until bought, a coin icon. A name label covers the top quarter and a
 * cost label sits beneath the preview. A listener built from the type receives clicks, and
 * purchase marks the tile as bought.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

class ShopButton extends JComponent
{
  int x = 0, y = 0, type = 0;
  static int size = 128;
  BufferedImage sheet = f.im, coin = f.coin;
  int half = size/2;
  Rectangle2D.Float outline = new Rectangle2D.Float(), background = new Rectangle2D.Float();
  Color fillColor = Color.WHITE;
  boolean pressed = false;
  int cost = 10;
  JLabel costDisplay = new JLabel(""+cost);
  mfpb listener;
  boolean purchased = false;
  String desc = "DEFAULT DESC";
  JLabel description = new JLabel(desc);
  Font descFont = new Font("Arial",Font.BOLD,12);
   
  ShopButton(int inx, int iny, int i_type)
  {
    x = inx;
    y = iny;
    type = i_type;
    
    setBounds(x,y,size, size);
    outline.setFrame(0, 0, size, size);
    background.setFrame(4, 4, size - 8, size - 8);
    
    listener = new mfpb(type);
    addMouseListener(listener);
    
    description.setBounds(0, 0, size, size / 4);
    description.setFont(descFont);
    description.setVerticalAlignment(SwingConstants.CENTER);
    description.setHorizontalAlignment(SwingConstants.CENTER);
    this.add(description);
    
    costDisplay.setBounds(size/4, 3*size/4, size/2, size/4);
    costDisplay.setFont(f.font);
    costDisplay.setVerticalAlignment(SwingConstants.CENTER);
    costDisplay.setHorizontalAlignment(SwingConstants.CENTER);
    this.add(costDisplay);
  }
  
  void change(int inx, int iny)
  {
    x = inx;
    y = iny;
    setBounds(x,y,size,size);
  }
  
  void moveLeft()
  {
    // Shifts by one tile plus the 8 px gap, the same 136 px spacing ShopPanel uses, so the row
    // scrolls by one slot.
    x -= size + 8;
    setBounds(x,y,size,size);
  }
  
  void moveRight()
  {
    x += size + 8;
    setBounds(x,y,size,size);
  }
  
  void updateCost()
  {
    costDisplay.setText(""+cost);
  }
  
  void updateDescription(String s)
  {
    desc = s;
    description.setText(desc);
  }
  
  void purchase(int method)
  {
    // Only method 0 charges the cost and records the unlock. ShopPanel passes 1 for skins already
    // unlocked, which just shows the tile as owned.
    if (method==0)
    {
      HudPanel.coinBox.updatePoints(-cost);
      f.unlockedSkins[type] = 1;
    }
    purchased = true;
    costDisplay.setVisible(false);
  }
  
  public void paintComponent(Graphics g)
  {
    Graphics2D g2 = (Graphics2D)g;
    
    g2.setColor(Color.BLACK);
    g2.fill(outline);
    g2.setColor(fillColor);
    g2.fill(background);
    
    if (f.customSkins[type] == f.numSkins)
    {
      // Source x 64*type picks the first 16 px frame of that skin's 64 px column. The destination
      // rectangle, 40 to 104 across and 32 to 96 down, scales it to 64 px in the middle of the
      // tile.
      g2.drawImage(sheet, 5*size/16, size/4, 13*size/16, 3 * size/4, 0 + 64*type, 0, 16 + 64*type, 16, null);
    }
    else
    {
      g2.drawImage(f.imCustom, 5*size/16, size/4, 13*size/16, 3 * size/4, 0 + 64*f.customSkins[type], 0, 16 + 64*f.customSkins[type], 16, null);
    }
    
    if (!purchased)
    {
      g2.drawImage(coin, 9*size/16, 3*size/4, 13*size/16, size, 0, 0, 16, 16, null);
    }
  }
}
