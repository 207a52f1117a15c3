/*
 * Builds the shop screen: a welcome text box and a single row of ShopButtons, one per skin index
 * from 4 up to numSkins-1. Each button gets a price by index range, a name and its owned state.
 * change() lays everything out again for the current f.l and f.h.
 */
import javax.swing.JComponent;

class ShopPanel extends JComponent
{
  ShopButton[] shopButtons = new ShopButton[f.numSkins];
  TextBox welcome;
  String[] descriptions = {"Trom","Torstein","Hans","Dwarfy","Ben",
  "Harald","Luke","Sid","Jón","Blue Astronaut","Red Astronaut","Green Astronaut","Yellow Astronaut",
  "Purple Astronaut","White Astronaut","Fancy Man Ken","Fancy Man Jeremy","Fancy Man Paul","Fancy Man Remi",
  "Princess Lea","Princess Carmen","Lady Alyssa","Lady Kelly","Necromancer","Blood Mage","Fire Wizard",
  "Lightning Wizard","Jerry","Dendromancer","Ice Witch","Moon Mage","Hypnomancer","Queen Wizard",
  "White Wizard","Fire Elemental","Water Elemental","Earth Elemental","Air Elemental","Knight of England",
  "Knight of Ireland","Knight of Iceland","Knight of Norway","Knight of France","Knight of Denmark","Death Knight",
  "Dark Knight","Fire Dragon","Lightning Dragon","Forest Dragon","Vatnadreki","Purp Dreggy","Dark Drake","Green Elf #1",
  "Green Elf #2","Red Elf #1","Red Elf #2","Santa","Mason Goorhees","Officer Chad","Officer Correy","Officer Linda","Officer Betty",
  "Skatí","Bjor","Þágr","Pjóðr the Goblin King","Chef Darren","Chef Julie","Chef Neil","Chef Courtney","Physicist","Chemist",
  "Peld the Gnome","Weren the Gnome","Cleekle the Gnome","Þír the Gnome","Chrome Gnome","Blue Turt","Legendary Dragon"};
  ShopPanel()
  {
    this.setBounds(0, 0, f.l, f.h);
    
    welcome = new TextBox(f.l / 4, 144, f.l / 2, 32,"Welcome to the shop! Use N and M to scroll. Use the mouse to purchase.");
    this.add(welcome);
    
    // Indexes 0 to 3 get no button, so their array slots stay null. Button i sits (i-4)*136 px
    // right of f.l/4, so button 4 starts a quarter of the way across.
    for (int i = 4; i < f.numSkins; i++)
    {
      shopButtons[i] = new ShopButton(f.l / 4 + (i-4)* (ShopButton.size + 8), 208, i);
      // Indexes not matched below, such as 4 to 12, keep the button's default cost of 10.
      if (i > 12 && i < 19)//astronauts
      {
        shopButtons[i].cost = 20;
      }
      else if (i > 18 && i < 27)//fancy men, princesses & ladies
      {
        shopButtons[i].cost = 25;
      }
      else if (i > 26 && i < 38)//wizards
      {
        shopButtons[i].cost = 45;
      }
      else if (i > 37 && i < 42)//elementals
      {
        shopButtons[i].cost = 50;
      }
      else if (i > 41 && i < 48)//knights
      {
        shopButtons[i].cost = 60;
      }
      else if (i > 47 && i < 50)//dark knights
      {
        shopButtons[i].cost = 80;
      }
      else if (i > 49 && i < 55)//dragons
      {
        shopButtons[i].cost = 50;
      }
      else if (i == 55)//Dark Drake
      {
        shopButtons[i].cost = 75;
      }
      else if (i > 55 && i < 60)//elves
      {
        shopButtons[i].cost = 30;
      }
      else if (i == 60)
      {
        shopButtons[i].cost = 90;
      }
      else if (i > 60 && i < 66)
      {
        shopButtons[i].cost = 35;
      }
      else if (i > 65 && i < 69)
      {
        shopButtons[i].cost = 45;
      }
      else if (i == 69)
      {
        shopButtons[i].cost = 75;
      }
      else if (i > 69 && i < 74)
      {
        shopButtons[i].cost = 30;
      }
      else if (i > 73 && i < 76)
      {
        shopButtons[i].cost = 55;
      }
      else if (i > 75 && i < 80)
      {
        shopButtons[i].cost = 50;
      }
      else if (i == 80)
      {
        shopButtons[i].cost = 100;
      }
      else if (i == 81)
      {
        shopButtons[i].cost = 40;
      }
      else if (i == 82)
      {
        shopButtons[i].cost = 80;
      }
      shopButtons[i].updateCost();
      try
      {
        // Names are offset by four, so button 13 gets descriptions[9], "Blue Astronaut". An index
        // past the end of the array is caught and keeps "DEFAULT DESC".
        shopButtons[i].updateDescription(descriptions[i-4]);
      }
      catch (Exception e)
      {
      }
      
      if (f.unlockedSkins[i] == 1)
      {
        // Method 1 marks an already unlocked skin as owned without charging coins.
        shopButtons[i].purchase(1);
      }
      
      this.add(shopButtons[i]);
    }
  }
  
  void change()
  {
    this.setBounds(0, 0, f.l, f.h);
    
    welcome.change(f.l / 4, 144, f.l / 2, 32);
    
    for (int i = 4; i < f.numSkins; i++)
    {
      // Positions come from the index alone, so any shift made by ShopButton.moveLeft or moveRight
      // is undone.
      shopButtons[i].change(f.l / 4 + (i-4)* (ShopButton.size + 8), 208);
    }
  }
}
