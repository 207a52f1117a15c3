/*
 * Draws a rectangle with a black border and a centred label over it, sized from the constructor
 * and resized by change.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

class TextBox extends JComponent{
	int x=0, y=0, width=64, height=32;

	JLabel text = new JLabel("DEFAULT TEXT");
	java.awt.geom.Rectangle2D.Float outerBox = new java.awt.geom.Rectangle2D.Float();
	java.awt.geom.Rectangle2D.Float innerBox = new java.awt.geom.Rectangle2D.Float();
	
	
	TextBox(int x, int y, int width, int height, String content){
		this.x=x;
		this.y=y;
		this.width=width;
		this.height=height;
		this.text.setText(content);
		
		setBounds(this.x, this.y, this.width, this.height);
		outerBox.setFrame(0, 0, this.width, this.height);
		// Insetting by 4 on every side leaves a 4-pixel black frame: a 160 by 40 box gets a 152 by
		// 32 white fill.
		innerBox.setFrame(4, 4, this.width-8, this.height-8);
		
		text.setBounds(0,0,this.width,this.height);
		text.setFont(f.font);
		text.setHorizontalAlignment(SwingConstants.CENTER);
		text.setVerticalAlignment(SwingConstants.CENTER);
		this.add(text);
	}
	
	@Override
	public void paintComponent(Graphics graphics){
		Graphics2D g = (Graphics2D)graphics;
		
		// black border drawn under a white inset fill
		g.setColor(Color.BLACK);
		g.fill(outerBox);
		
		g.setColor(Color.WHITE);
		g.fill(innerBox);
		
	}
	
	void setText(String s){
		this.text.setText(s);
	}
	
	/**
	 * Updates only the geometry; the label's text and font stay as they were.
	 */
	void change(int x, int y, int width, int height){
		this.x=x;
		this.y=y;
		this.width=width;
		this.height=height;
		
		setBounds(this.x, this.y, this.width, this.height);
		outerBox.setFrame(0, 0, this.width, this.height);
		innerBox.setFrame(4, 4, this.width-8, this.height-8);
		
		text.setBounds(0,0,this.width,this.height);
	}
}
