/*
 * Builds the on-screen overlay: the constructor creates every widget, places it from f.l and f.h,
 * adds it as a child and hides the pop-up boxes. showMoreOrLess swaps the help boxes between shown
 * and hidden. change moves every widget again with the same formulas. The widgets are held in
 * static fields, so each new panel replaces the references that other code reaches through the
 * class.
 */
import javax.swing.JComponent;

class HudPanel extends JComponent{
	static ItemSlot[] buttons = new ItemSlot[4];
	static et effectTimer;
	static gt gameTimer;
	static AbilityPanel abilities;
	
	/**
	 * Starts at 1 so that the constructor's final showMoreOrLess call flips it to 0, which opens
	 * the panel with the help boxes hidden and the label reading "Show More: C".
	 */
	int showingMore = 1;
	
	static TextBox coordBox, controlsBox, tagTeller, rulesBox, livesBox, showMoreBox, gameOverBox, choiceBox, hostBox, controlsMoreBox;
	static ArrowIndicator arrows;
	
	static CoinBox coinBox;
	static ShopPanel shop;
	
	HudPanel(){
		setBounds(0,0,f.l,f.h);
		
		coordBox = new TextBox(16,16,160,40,"x: | y: ");
		add(coordBox);
		
		controlsBox = new TextBox(8,f.h-80,f.l-32,32,"    W,A,S,D = Move Character        1 or 2 = Emote        Left and Right Arrow Keys = Change Skin        "
				+ "SHIFT = Connect to a Server        O = Disconnect From a Server");
		add(controlsBox);
		
		effectTimer = new et(f.l-100+16, f.h-500+84);
		add(effectTimer);
		
		tagTeller = new TextBox(16,64,128,32,"Tagger: No");
		add(tagTeller);
		gameTimer = new gt(16,104);
		add(gameTimer);
		
		rulesBox = new TextBox(88,104,f.l-112,32,"If you're the last tagger before the time runs out, you lose a life! Get points for using abilities "
				+ "and tagging other players!");
		add(rulesBox);
		
		abilities = new AbilityPanel(f.l-360+124, f.h-500+196);
		add(abilities);
		
		livesBox = new TextBox(152,64,96,32,"Lives: "+f.lives);
		add(livesBox);
		
		showMoreBox = new TextBox(16,144,128,32,"Show Less: C");
		add(showMoreBox);
		
		
		for(int i=0;i<4;i++){
			// Slots stack upward 72 pixels apart: slot 0 sits at f.h-160 and slot 3 at f.h-376.
			buttons[i] = new ItemSlot(f.l-100, f.h-(160+72*i),i);
			add(buttons[i]);
		}
		
		coinBox = new CoinBox(f.l-88,16,64,32,f.points+"");
		add(coinBox);
		
		controlsMoreBox = new TextBox(8,f.h-120,f.l-116,32,"Controls:            X: Toggle Other Runner Locator (Runners Only)            Q: Start the Match (Host Only)"
				+ "            B: Open \\ Close the Shop            V: Save");
		add(controlsMoreBox);
		
		shop = new ShopPanel();
		add(shop);
		shop.setVisible(false);
		
		arrows = new ArrowIndicator();
		add(arrows);
		arrows.setVisible(false);
		
		// The x of 3*f.l/8 and width of f.l/4 centre the box: with f.l of 800 it spans 300 to 500.
		gameOverBox = new TextBox(3*f.l/8,f.h/2-96,f.l/4,32,"You've run out of lives, good try!");
		add(gameOverBox);
		gameOverBox.setVisible(false);
		
		choiceBox = new TextBox(f.l/8,f.h/2+64,3*f.l/4,32,"To rejoin the current game and restock your lives, press R. Otherwise, press SHIFT to disconnect.");
		add(choiceBox);
		choiceBox.setVisible(false);
		
		hostBox = new TextBox(256,64,f.l-280,32,"You are the host of this match. Press Q to select a random tagger and begin the match.");
		add(hostBox);
		hostBox.setVisible(false);
		
		showMoreOrLess();
	}
	
	/**
	 * Only the values 1 and 0 switch anything; any other value leaves every box as it is and just
	 * repaints.
	 */
	void showMoreOrLess(){
		if(showingMore == 1){
			showingMore = 0;
			showMoreBox.setText("Show More: C");
			controlsBox.setVisible(false);
			controlsMoreBox.setVisible(false);
			rulesBox.setVisible(false);
			abilities.setVisible(false);
		}
		else if(showingMore == 0){
			showingMore = 1;
			showMoreBox.setText("Show Less: C");
			controlsBox.setVisible(true);
			controlsMoreBox.setVisible(true);
			rulesBox.setVisible(true);
			abilities.setVisible(true);
		}
		repaint();
	}
	
	/**
	 * Must repeat the constructor's position formulas exactly, or a widget jumps to a new place on
	 * the next call. Visibility is left alone, so hidden boxes stay hidden.
	 */
	void change(){
		setBounds(0,0,f.l,f.h);
		
		coordBox.change(16,16,160,40);
		controlsBox.change(8,f.h-80,f.l-32,32);
		tagTeller.change(16,64,128,32);
		rulesBox.change(88,104,f.l-112,32);
		livesBox.change(152,64,96,32);
		showMoreBox.change(16,144,128,32);
		gameOverBox.change(3*f.l/8,f.h/2-96,f.l/4,32);
		choiceBox.change(f.l/8,f.h/2+64,3*f.l/4,32);
		hostBox.change(256,64,f.l-280,32);
		controlsMoreBox.change(8,f.h-120,f.l-116,32);
		
		for(int i=0;i<4;i++){
			buttons[i].change(f.l-100, f.h-(160+72*i));
		}
		
		effectTimer.change(f.l-100+16, f.h-500+84);
		gameTimer.change(16,104);
		abilities.change(f.l-360+124, f.h-500+196);
		arrows.change();
		
		coinBox.change(f.l-88,16);
		shop.change();
	}
}
