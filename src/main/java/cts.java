/*
 * Shows a bordered panel with a message and a text field, moved by its own thread in the f.aasp
 * group between a start position (fx, fy) and a target position (nx, ny). While appear is true the
 * thread steps toward the target; otherwise it steps back toward the start. Pressing Enter in the
 * field passes any non-empty text to f.sock.connect and sets appear to false. When alive becomes
 * false the loop ends, and the panel hides and removes itself from f.jf.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

class cts extends JComponent implements Runnable, ActionListener
{
    Thread t;
    int tt = 4;
    boolean alive = true;
    int l = 20;
    int h = 20;
    int fx = 0;
    int fy = 0;
    int x = 0;
    int y = 0;
    int nx = 0;
    int ny = 0;
    Rectangle2D.Float bkgdo = new Rectangle2D.Float();
    Rectangle2D.Float bkgd = new Rectangle2D.Float();
    JLabel mainText = new JLabel("DEFAULT MESSAGE");
    Font fo = f.font;
    boolean appear = false;
    int speed = 2;
    JTextField jtf = new JTextField(15);
    
    cts(int initX, int initY, int length, int height, int newX, int newY, String message)
    {
	fx = initX;
	fy = initY;
	x = fx;
	y = fy;
	l = length;
	h = height;
	nx = newX;
	ny = newY;
	setBounds(x, y, l, h);
	bkgdo.setFrame(0, 0, l, h);
	bkgd.setFrame(4, 4, l - 8, h - 8);
	
	mainText.setBounds(0, 4, l, h);
	mainText.setHorizontalAlignment(SwingConstants.CENTER);
	mainText.setVerticalAlignment(SwingConstants.TOP);
	mainText.setForeground(Color.BLACK);
	mainText.setFont(fo);
	mainText.setText(message);
	add(mainText);
	
	jtf.setFont(f.font);
	// Centres the 128 px field horizontally, 40 px above the bottom; for the 200 by 75 panel built
	// in f that puts it at x 36, y 35.
	jtf.setBounds(l/2 - 128/2, h - 40, 128, 32);
	jtf.setHorizontalAlignment(SwingConstants.CENTER);
	jtf.addActionListener(this);
	add(jtf);
	
	t = new Thread(f.aasp, this);
	t.start();
    }
    
    public void paintComponent(Graphics g)
    {    
	Graphics2D t = (Graphics2D) g;
        t.setColor(Color.BLACK);
        t.fill(bkgdo);
	t.setColor(Color.WHITE);
	t.fill(bkgd);
    }
  
    public void run()
    {
	while (alive)
	{
	    if (appear == true)
	    {
		// Moves speed pixels per tick of tt ms, so start and target must differ by a multiple of
		// speed. For example, -225 to 25 is 250 px, reached in 125 ticks.
		if (x != nx)
		{
		    if (nx > x)
			x += speed;
		    else
			x -= speed;
		}
		
		if (y != ny)
		{
		    if (ny > y)
			y += speed;
		    else
			 y -= speed;
		}
	    }
	    else
	    {
		if (x != fx)
		{
		    if (fx > x)
			x += speed;
		    else
			x -= speed;
		}
		
		if (y != fy)
		{
		    if (fy > y)
			y += speed;
		    else
			 y -= speed;
		}
	    }
	    
	    setBounds(x, y, l, h);
	    try { t.sleep(tt); } catch (Exception e) { } 
	}
	
	setVisible(false);
	f.jf.remove(this);
    }
    
    public void actionPerformed(ActionEvent e)
    {
	if (!jtf.getText().equals(""))
	    f.sock.connect(jtf.getText());
	
	appear = false;
	f.jf.requestFocus();
    }
}
