/*
 * Maps key presses to player and screen state held in f. The held keys W, A, S, D, 1 and 2 set
 * flags that keyReleased clears. Every other key acts once per press: toggling panels, cycling
 * skins, scrolling the shop, disconnecting, saving or restarting after game over.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class k extends KeyAdapter{
  
  public void keyPressed(KeyEvent e){
    // W, A, S and D set the movement flags; keyReleased clears them.
    if(e.getKeyCode() == KeyEvent.VK_W){
      f.p1.moveUp = true;
    }
    if(e.getKeyCode() == KeyEvent.VK_A){
      f.p1.moveLeft = true;
    }
    if(e.getKeyCode() == KeyEvent.VK_S){
      f.p1.moveDown = true;
    }
    if(e.getKeyCode() == KeyEvent.VK_D){
      f.p1.moveRight = true;
    }
    if(e.getKeyCode() == KeyEvent.VK_SHIFT){
      
      if(!f.mainCts.appear){
        f.mainCts.appear = true;
      }
      else{
        f.mainCts.appear = false;
      }
      
    }
    if(e.getKeyCode() == KeyEvent.VK_O){
      Connection.disconnect();
    }
    // Steps back one skin with wraparound, then keeps stepping past entries whose unlockedSkins
    // value is 0. With numSkins 4, skin 0 and unlocked {1,0,1,0}, it goes to 3 and then 2. At
    // least one entry must be nonzero, or the scan never stops.
    if(e.getKeyCode() == KeyEvent.VK_LEFT && !f.p1.invisible){
      if(f.skin > 0){
        f.skin--;
      }
      else{
        f.skin = f.numSkins-1;
      }
      
      while(f.unlockedSkins[f.skin] == 0){
        if(f.skin > 0){
          f.skin--;
        }
        else{
          f.skin = f.numSkins-1;
        }
        
      }
      
    }
    // Runs the same scan forwards; from skin 2 in the example above, it passes the locked 3 and
    // wraps to 0.
    if(e.getKeyCode() == KeyEvent.VK_RIGHT && !f.p1.invisible){
      if(f.skin < f.numSkins-1){
        f.skin++;
      }
      else{
        f.skin = 0;
      }
      
      while(f.unlockedSkins[f.skin] == 0){
        if(f.skin < f.numSkins-1){
          f.skin++;
        }
        else{
          f.skin = 0;
        }
        
      }
      
    }
    if(e.getKeyCode() == KeyEvent.VK_1){
      f.p1.emote1 = true;
    }
    if(e.getKeyCode() == KeyEvent.VK_2){
      f.p1.emote2 = true;
    }
    if(e.getKeyCode() == KeyEvent.VK_C){
      f.screenParts.showMoreOrLess();
    }
    // Only the host can send command 4, and only before the round.
    if(e.getKeyCode() == KeyEvent.VK_Q){
      if(f.host == 1 && !f.screenParts.gameTimer.active){
        Connection.specialCommand = 4;
      } 
    }
    
    // The arrows toggle only while we are a runner; ge hides them when we become tagger.
    if(e.getKeyCode() == KeyEvent.VK_X && f.p1.it == 0){
      if(!f.screenParts.arrows.isVisible()){
        f.screenParts.arrows.setVisible(true);
      }
      else{
        f.screenParts.arrows.setVisible(false);
      }
    }
    
    // R acts only during game over; it undoes gt's game-over state and restores three lives.
    if(f.gameOver){
      if(e.getKeyCode() == KeyEvent.VK_R){
        f.screenParts.gameOverBox.setVisible(false);
        f.screenParts.choiceBox.setVisible(false);
        f.skin = 0;
        f.p1.invisible = false;
        f.gameOver = false;
        
        f.lives = 3;
        f.screenParts.livesBox.setText("Lives: " + f.lives);
      }
      
    }
    
    if(e.getKeyCode() == KeyEvent.VK_N){
      // Buttons from index 4 on scroll right only while button 4 is left of a quarter
      // width, which stops at the start of the row.
      if(f.screenParts.shop.isVisible() && f.screenParts.shop.shopButtons[4].x < f.l/4){
        // Indexes 4 onward scroll together, while buttons 0 to 3 stay in place.
        for(int i = 4; i < f.numSkins; i++){
          f.screenParts.shop.shopButtons[i].moveRight();
        }
      }
    }
    
    if(e.getKeyCode() == KeyEvent.VK_M){
      // Scrolling left stops once the last button is inside three quarters of the width.
      if(f.screenParts.shop.isVisible() && f.screenParts.shop.shopButtons[f.numSkins-1].x > 3*f.l/4){
        for(int i = 4; i < f.numSkins; i++){
          f.screenParts.shop.shopButtons[i].moveLeft();
        }
      }
      
    }
    
    if(e.getKeyCode() == KeyEvent.VK_B){
      
      if(!f.screenParts.shop.isVisible()){
        f.screenParts.shop.setVisible(true);
      }
      else{
        f.screenParts.shop.setVisible(false);
      }
      
    }
    
    // V saves on demand; gt also saves at the end of every round.
    if(e.getKeyCode() == KeyEvent.VK_V){
      f.fileTalker.saveData();
    }
    
  }
  
  /**
   * Only the held keys are cleared here, because toggles such as Shift, X and B act on press
   * alone.
   */
  public void keyReleased(KeyEvent e){
    if(e.getKeyCode() == KeyEvent.VK_W){
      f.p1.moveUp = false;
    }
    if(e.getKeyCode() == KeyEvent.VK_A){
      f.p1.moveLeft = false;
    }
    if(e.getKeyCode() == KeyEvent.VK_S){
      f.p1.moveDown = false;
    }
    if(e.getKeyCode() == KeyEvent.VK_D){
      f.p1.moveRight = false;
    }
    
    if(e.getKeyCode() == KeyEvent.VK_1){
      f.p1.emote1 = false;
    }
    if(e.getKeyCode() == KeyEvent.VK_2){
      f.p1.emote2 = false;
    }
    
  }
  
}
