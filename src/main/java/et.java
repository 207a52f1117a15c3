/*
 * Draws a fixed-size box whose label text and fillColor callers set directly; change moves the box
 * to a new position.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A 32 px square with a 4 px black border, a centred label and an inner fill in fillColor.
 */
class et extends JComponent
{
    int x = 0;
    int y = 0;
    int s = 32;
    Rectangle2D.Float bkgdo = new Rectangle2D.Float();
    Rectangle2D.Float bkgd = new Rectangle2D.Float();
    JLabel time = new JLabel("10");
    Color fillColor = Color.WHITE;
    
    et(int initX, int initY)
    {
	x = initX;
	y = initY;
	setBounds(x, y, s, s);
	bkgdo.setFrame(0, 0, s, s);
	// The inner rectangle is 24 px square at offset 4, which leaves the 4 px border.
	bkgd.setFrame(4, 4, s - 8, s - 8);
	
	time.setBounds(0, 0, s, s);
	time.setFont(f.font);
	time.setVerticalAlignment(SwingConstants.CENTER);
	time.setHorizontalAlignment(SwingConstants.CENTER);
	add(time);
    }
    
    /**
     * Paints the border colour first and the fill over it, so a new fillColor shows at the next
     * repaint.
     */
    public void paintComponent(Graphics g)
    {    
	Graphics2D t = (Graphics2D) g;
        t.setColor(Color.BLACK);
        t.fill(bkgdo);
	t.setColor(fillColor);
	t.fill(bkgd);
    }
    
    /**
     * Repositions the box. Since s is not changed in this class, the frames it resets match those
     * set by the constructor.
     */
    void change(int initX, int initY)
    {
	x = initX;
	y = initY;
	setBounds(x, y, s, s);
	bkgdo.setFrame(0, 0, s, s);
	bkgd.setFrame(4, 4, s - 8, s - 8);
	
	time.setBounds(0, 0, s, s);
    }
    
}
