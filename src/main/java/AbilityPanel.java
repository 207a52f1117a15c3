/*
 * Draws a 128 by 128 panel that lists four numbered ability labels over a black border and a white
 * fill. The constructor places it and builds the labels, change moves it and lays out the shapes
 * and labels again, and paintComponent draws the box beneath the labels.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

class AbilityPanel extends JComponent
{
    int x=0, y=0, width=128, height=128;
    Rectangle2D.Float outline = new Rectangle2D.Float(), inner = new Rectangle2D.Float();
    JLabel abilities[] = new JLabel[4];
    
    AbilityPanel(int xp,int yp)
    {
        x = xp;
        y = yp;
        setBounds(x,y,width,height);
        
        abilities[0] = new JLabel("1: Extra Speed");
        abilities[1] = new JLabel("2: Invisibility");
        abilities[2] = new JLabel("3: Darkness");
        abilities[3] = new JLabel("4: Teleport");
        for(int i=0;i<4;i++)
        {
            // Labels stack upward from the bottom edge: with height 128, label 0 sits at y 96 and
            // label 3 at y 0, so the four 32-pixel rows fill the panel exactly.
            abilities[i].setBounds(0,height-32*(i+1),width,32);
            abilities[i].setFont(f.font);
            abilities[i].setHorizontalAlignment(SwingConstants.CENTER);
            abilities[i].setVerticalAlignment(SwingConstants.CENTER);
            add(abilities[i]);
        }
        
        outline.setFrame(0, 0, width, height);
        // Inset by 4 on every side so the black outline shows as a 4-pixel border around the white
        // fill.
        inner.setFrame(4, 4, width-8, height-8);
    }
    
    void change(int xp,int yp)
    {
        x = xp;
        y = yp;
        setBounds(x,y,width,height);
        
        outline.setFrame(0, 0, width, height);
        inner.setFrame(4, 4, width-8, height-8);
        
        for(int i=0;i<4;i++)
        {
            abilities[i].setBounds(0,height-32*(i+1),width,32);
        }
    }
    
    public void paintComponent(Graphics g) 
    {
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(Color.BLACK);
        g2.fill(outline);
        g2.setColor(Color.WHITE);
        g2.fill(inner);
    }
}
