/*
 * Draws one square item slot: a black border, an inner fill in fillColor, the item icon for its
 * type and a small count of uses left. The constructor attaches an mfb listener built with the
 * same type. resetAmount sets the count to 2 and updateAmount lowers it by one, each keeping
 * amount and the label text in step.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

class ItemSlot extends JComponent
{
    int x=0, y=0, size = 64, type = 0;
    BufferedImage itemImage = f.items;
    Rectangle2D.Float outline = new Rectangle2D.Float(), inner = new Rectangle2D.Float();
    boolean activated = false;
    Color fillColor = Color.WHITE;
    boolean pressed = false;
    mfb mouse;
    int amount = 2;
    JLabel countLabel = new JLabel(""+amount);
    
    ItemSlot(int xp,int yp,int t)
    {
        x = xp;
        y = yp;
        type = t;
        setBounds(x,y,size,size);
        
        outline.setFrame(0, 0, size, size);
        inner.setFrame(4, 4, size-8, size-8);
        mouse = new mfb(type);
        addMouseListener(mouse);
        
        // At size 64 the count takes a 16 by 16 cell, inset 4 so it sits inside the border.
        countLabel.setBounds(4,4,size/4,size/4);
        countLabel.setFont(f.font);
        countLabel.setVerticalAlignment(SwingConstants.CENTER);
        countLabel.setHorizontalAlignment(SwingConstants.CENTER);
        add(countLabel);
    }
    
    public void paintComponent(Graphics g) 
    {
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(Color.BLACK);
        g2.fill(outline);
        g2.setColor(fillColor);
        g2.fill(inner);
        // Picks the 8-pixel-wide sprite cell at x 8*type, so type 2 reads source x 16 to 24,
        // scaled into the middle of the slot, 8 to 56 at size 64.
        g2.drawImage(itemImage,size/8,size/8,7*size/8,7*size/8,0+8*type,0,8+8*type,8,null);
    }
    
    void change(int xp,int yp)
    {
        x = xp;
        y = yp;
        setBounds(x,y,size,size);
        
        outline.setFrame(0, 0, size, size);
        inner.setFrame(4, 4, size-8, size-8);
        
        countLabel.setBounds(4,4,size/4,size/4);
    }
    
    void resetAmount()
    {
        amount = 2;
        countLabel.setText(""+amount);
    }
    
    void updateAmount()
    {
        amount--;
        countLabel.setText(""+amount);
    }
}
