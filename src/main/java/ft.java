/*
 * Saves and loads f.points and f.unlockedSkins in save.tag, inside a tag folder in the user's home
 * directory. Every number is stored as one byte holding 48 plus its value. saveData writes the
 * version byte, a length byte, the digit characters of the points, one byte per skin, and then the
 * terminator 2. loadData reads either version 0, which has a skin count before the skins, or
 * version 1, which ends the skin list with 2, into the same fields.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilePermission;

class ft{
  FileOutputStream output;
  FileInputStream input;
  File file;
  String dir = System.getProperty("user.home") + File.separator + "tag";
  FilePermission filepermission = new FilePermission(dir + File.separator + "-", "read,write");
  int version = 1;
  
  ft(){
    new File(dir).mkdir();
    file = new File(dir + File.separator + "save.tag");
  }
  
  void loadData(){
    
    try{
      
      input = new FileInputStream(file);
      // Subtracting 48 turns the stored character back into its number, so '1' gives 1.
      int fileVersion = input.read() - 48;
      
      if(fileVersion == 0){
        int pointsLength = input.read() - 48;
        byte[] bytes = new byte[pointsLength];
        
        for(int i = 0; i < pointsLength; i++){
          bytes[i] = Integer.valueOf(input.read()).byteValue();
        }
        
        String pointsString = new String(bytes);
        
        f.points = Integer.valueOf(pointsString);
        
        int numSkins = input.read() - 48;
        
        for(int i = 0; i < numSkins; i++){
          f.unlockedSkins[i] = input.read() - 48;
        }
      }
      else if(fileVersion == 1){
        
        int pointsLength = input.read() - 48;
        byte[] bytes = new byte[pointsLength];
        
        for(int i = 0; i < pointsLength; i++){
          bytes[i] = Integer.valueOf(input.read()).byteValue();
        }
        
        String pointsString = new String(bytes);
        
        f.points = Integer.valueOf(pointsString);
        
        int cur = input.read() - 48;
        int amt = 0;
        
        // the skin list ends with the digit 2
        while(cur != 2){
          // A stored skin value of 2 would end the list early, so saved values must differ from 2;
          // entries fill unlockedSkins from index 0.
          f.unlockedSkins[amt] = cur;
          cur = input.read() - 48;
          amt++;
          
        }
      }
      
      
      
      input.close();
      System.out.println("Version " + fileVersion + " data loaded successfully.");
    }
    catch(Exception e){
      // A missing or unreadable file leaves points and skins unchanged, except for any values read
      // before the failure.
      System.out.println("Error loading player data: " + e);
      try{input.close();}catch(Exception e2){}
    }
    
    
  }
  
  void saveData(){
    
    try{
      output = new FileOutputStream(file);
      
      // For 150 points and skins {1,0,1}, this writes the characters 1, 3, 150, 101 and 2, giving
      // "131501012".
      output.write(version + 48);
      
      String pointsString = String.valueOf(f.points);
      int pointsLength = pointsString.length();
      byte[] bytes = pointsString.getBytes();
      
      output.write(pointsLength + 48);
      for(int i = 0; i < pointsLength; i++){
        output.write(bytes[i]);
      }
      
      for(int i = 0; i < f.numSkins; i++){
        output.write(f.unlockedSkins[i] + 48);
      }
      
      output.write(2+48);
      
      output.close();
      System.out.println("Data saved successfully.");
      
      f.addAlert(new Popup("Saved!"));
    }
    
    catch(Exception e){
      System.out.println("Error saving player data: " + e);
    }
    
  }
  
}
