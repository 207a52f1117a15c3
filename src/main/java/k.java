import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class k extends KeyAdapter{
  
  public void keyPressed(KeyEvent e){
    // 87, 65, 83 and 68 are W, A, S and D; keyReleased clears the same flags.
    if(e.getKeyCode() == 87){
      f.p1.moveUp = true;
    }
    if(e.getKeyCode() == 65){
      f.p1.moveLeft = true;
    }
    if(e.getKeyCode() == 83){
      f.p1.moveDown = true;
    }
    if(e.getKeyCode() == 68){
      f.p1.moveRight = true;
    }
    // 16 is Shift.
    if(e.getKeyCode() == 16){
      
      if(!f.mainCts.appear){
        f.mainCts.appear = true;
      }
      else{
        f.mainCts.appear = false;
      }
      
    }
    if(e.getKeyCode() == 79){
      Connection.disconnect();
    }
    // Left arrow steps back, wrapping from 0 to numSkins-1, and skips locked skins. At least one
    // skin must be unlocked or this loop never ends.
    if(e.getKeyCode() == 37 && !f.p1.invisible){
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
    // Right arrow follows the same rules in the other direction, wrapping to 0.
    if(e.getKeyCode() == 39 && !f.p1.invisible){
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
    if(e.getKeyCode() == 49){
      f.p1.emote1 = true;
    }
    if(e.getKeyCode() == 50){
      f.p1.emote2 = true;
    }
    if(e.getKeyCode() == 67){
      f.screenParts.showMoreOrLess();
    }
    // 81 is Q. Only the host can send command 4, and only before the round.
    if(e.getKeyCode() == 81){
      if(f.host == 1 && !f.screenParts.gameTimer.active){
        Connection.specialCommand = 4;
      } 
    }
    
    if(e.getKeyCode() == 88 && f.p1.it == 0){
      if(!f.screenParts.arrows.isVisible()){
        f.screenParts.arrows.setVisible(true);
      }
      else{
        f.screenParts.arrows.setVisible(false);
      }
    }
    
    // After game over, R restores three lives, skin 0 and visibility.
    if(f.gameOver){
      if(e.getKeyCode() == 82){
        f.screenParts.gameOverBox.setVisible(false);
        f.screenParts.choiceBox.setVisible(false);
        f.skin = 0;
        f.p1.invisible = false;
        f.gameOver = false;
        
        f.score = 3;
        f.screenParts.scoreBox.setText("Lives: " + f.score);
      }
      
    }
    
    if(e.getKeyCode() == 78){
      // 78 is N. Buttons from index 4 on scroll right only while button 4 is left of a quarter
      // width, which stops at the start of the row.
      if(f.screenParts.shop.isVisible() && f.screenParts.shop.shopButtons[4].x < f.l/4){
        for(int i = 4; i < f.numSkins; i++){
          f.screenParts.shop.shopButtons[i].moveRight();
        }
      }
    }
    
    if(e.getKeyCode() == 77){
      // 77 is M. Scrolling left stops once the last button is inside three quarters of the width.
      if(f.screenParts.shop.isVisible() && f.screenParts.shop.shopButtons[f.numSkins-1].x > 3*f.l/4){
        for(int i = 4; i < f.numSkins; i++){
          f.screenParts.shop.shopButtons[i].moveLeft();
        }
      }
      
    }
    
    if(e.getKeyCode() == 66){
      
      if(!f.screenParts.shop.isVisible()){
        f.screenParts.shop.setVisible(true);
      }
      else{
        f.screenParts.shop.setVisible(false);
      }
      
    }
    
    if(e.getKeyCode() == 86){
      f.fileTalker.saveData();
    }
    
  }
  
  public void keyReleased(KeyEvent e){
    if(e.getKeyCode() == 87){
      f.p1.moveUp = false;
    }
    if(e.getKeyCode() == 65){
      f.p1.moveLeft = false;
    }
    if(e.getKeyCode() == 83){
      f.p1.moveDown = false;
    }
    if(e.getKeyCode() == 68){
      f.p1.moveRight = false;
    }
    
    if(e.getKeyCode() == 49){
      f.p1.emote1 = false;
    }
    if(e.getKeyCode() == 50){
      f.p1.emote2 = false;
    }
    
  }
  
}
