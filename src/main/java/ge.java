/**
 * Reads shared game state from Connection.input on its own thread, polling every millisecond while
 * Connection.connected is set. Each pass reads three things in order: our player-number byte, one
 * fixed-size record per socket, and one command byte. This order must match the stream, because
 * each read consumes its bytes. The records update f.otherPlayers, and the tag flag in our own
 * record drives the switch between runner and tagger. Command 1 starts the round timer, and a
 * misting flag on any of the first numSockets players toggles the mist overlay for a tagger.
 */
class ge implements Runnable{
  
  Thread thread;
  int sleepms = 1;
  
  boolean alive = true;
  
  
  /**
   * Holds numSockets records of numItemsSending bytes each, and is refilled on every pass.
   */
  byte[] buffer = new byte[Connection.numItemsSending*Connection.numSockets];
  
  ge(){
    thread = new Thread(this);
    thread.start();
    
  }
  
  private boolean isPlayerIndex(int n){
    return n >= 0 && n < f.otherPlayers.length;
  }
  
  public void run(){
    while(alive){
      
      if(Connection.connected){
        readInOtherPlayerData();
      }
      
      try{Thread.sleep(sleepms);}catch(Exception e){}

    }
  }

  void readInOtherPlayerData(){
    try{
      f.num = Connection.input.read();
      // Number 0 makes us host (f.host = 1); any other number clears it.
      if(f.num == 0){
        f.host = 1;
      }
      else{
        f.host = 0;
      }
      
      if(f.host == 1){
        if(!f.screenParts.hostBox.isVisible() && !f.screenParts.gameTimer.active){
          f.screenParts.hostBox.setVisible(true);
        }
      }
      
      if(f.host == 0){
        if(f.screenParts.hostBox.isVisible() && !f.screenParts.gameTimer.active){
          f.screenParts.hostBox.setVisible(false);
        }
      }
      
      // Once the round timer runs, the host box is hidden regardless of the host flag.
      if(f.screenParts.hostBox.isVisible() && f.screenParts.gameTimer.active){
        f.screenParts.hostBox.setVisible(false);
      }
    }
    
    catch(Exception e){
      System.out.println("Found an error when reading in our player number: " + e);
      Connection.disconnect();
    }
    
    
    if(!Connection.connected || !Connection.socket.isConnected() || Connection.socket.isClosed()){
      System.out.println("No longer can read in other player data, socket is closed.");
      
    }
    else{
      byte it = 0;
      
      try{
        
        // A pass's records can arrive in more than one piece, so all of them are waited for.
        Connection.input.readNBytes(buffer, 0, buffer.length);
        
        for(int i = 0; i < Connection.numSockets; i++){
          // Byte 0 of a record is a player index. Bytes 1-2 and 3-4 hold x and y as high*128+low,
          // so 3 and 44 give 428. Then come skin, frame, row, the tag flag and the mist flag.
          int n = buffer[i*Connection.numItemsSending];
          if(i != f.num){
            if(isPlayerIndex(n)){
              f.otherPlayers[n].sendData(buffer[i*Connection.numItemsSending], buffer[i*Connection.numItemsSending+1]*128+buffer[i*Connection.numItemsSending+2], buffer[i*Connection.numItemsSending+3]*128+buffer[i*Connection.numItemsSending+4], buffer[i*Connection.numItemsSending+5], buffer[i*Connection.numItemsSending+6], buffer[i*Connection.numItemsSending+7], buffer[i*Connection.numItemsSending+8], buffer[i*Connection.numItemsSending+9]);
            }
          }
          else{
            // Our own slot is parked at (1,1), which o's run loop treats as off-screen, and byte 8
            // of that record becomes our tag flag.
            if(isPlayerIndex(n)){
              f.otherPlayers[n].sendData(buffer[i*Connection.numItemsSending], 1, 1, 0, 0, 0, 0, 0);
            }
            it = buffer[i*Connection.numItemsSending + 8];
          }
        }
        
      }
      catch(Exception e){
        System.out.println("Error when getting other player data: " + e);
        Connection.disconnect();  
      }
      
      if(f.screenParts.gameTimer.active){
        // Only a change in our tag flag acts here: becoming tagger stuns us and hides the arrows,
        // and becoming runner again awards 5 points.
        if(f.p1.it == 0){
          if(it == 1){
            f.screenParts.tagTeller.setText("Tagger: Yes");
            f.p1.stunned = true;
            f.p1.it = 1;
            
            if(f.screenParts.arrows.isVisible()){
              f.screenParts.arrows.setVisible(false);
            }
            
            f.addAlert(new Popup("You're the tagger now!"));
          }
        }
        else if(f.p1.it == 1){
          if(it == 0){
            f.screenParts.tagTeller.setText("Tagger: No");
            f.screenParts.coinBox.updatePoints(5);
            f.p1.it = 0;
            
            f.addAlert(new Popup("You're a runner now!"));
          }
        }
      }
      
      int msg = 0;

      try{
        msg = Connection.input.read();
      }
      catch(Exception e){
        System.out.println("Error reading command: " + e);  
      }
      
      // Command 1 starts the timer once and refills the amounts of the four buttons; -1 from an
      // ended stream, or 0 left by a failed read, does nothing.
      if(msg == 1 && !f.screenParts.gameTimer.active){
        f.screenParts.gameTimer.active = true;
        for(int i = 0; i < 4; i++){
          f.screenParts.buttons[i].resetAmount();
        }
      }
      
      
      Connection.mistActive = false;
      
      // Assumes f.otherPlayers has at least Connection.numSockets entries.
      for(int i = 0; i < Connection.numSockets; i++){
        if(f.otherPlayers[i].misting == 1){
          Connection.mistActive = true;
        }
      }
      
      // The mist shows only for a tagger, and it hides for everyone once no player is misting.
      if(f.p1.it == 1 && Connection.mistActive && !f.mistEffect.isVisible()){
        f.mistEffect.setVisible(true);
      }
      else if(!Connection.mistActive && f.mistEffect.isVisible()){
        f.mistEffect.setVisible(false);
      }
     
    }
  }
  
}
