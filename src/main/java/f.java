/*
 * Entry point: main builds one f, whose constructor creates the window and the shared game state
 * held in static fields that the other classes read and write. The constructor calls
 * fileTalker.loadData, reads images from the classpath, then creates the player, HUD, world
 * objects via cfr, effect manager, player slots, listeners, connection, map and mist. It places
 * them on layers of the JLayeredPane: map 101, player 104, number tags 105, mist 108, HUD 109,
 * alerts 110 and the connect panel 112. A thread then repaints the frame every 8 ms until alive is
 * false.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;

class f implements Runnable
{
    static JFrame jf = new JFrame("Tag!");
    static JLayeredPane jl = new JLayeredPane();
    static int l = 1280;
    static int h = 720;
    static int x = 0;
    static int y = 0;
    static int relx = 0;
    static int rely = 0;
    static Player p1;
    static k keys;
    static Font font = new Font("Arial", Font.BOLD, 16);
    static Connection sock;
    static ThreadGroup op = new ThreadGroup("Other Players");
    static ThreadGroup obla = new ThreadGroup("Objects and Land");
    static ThreadGroup aasp = new ThreadGroup("Alerts and Screen Parts");
    static ThreadGroup b = new ThreadGroup("Background Processes");
    static o[] otherPlayers = new o[Connection.numSockets];
    static String ip = "";
    static Class c;
    static ClassLoader cl;
    static BufferedImage im;
    static BufferedImage imInv;
    static BufferedImage objects;
    static BufferedImage land;
    static BufferedImage items;
    static BufferedImage pebble;
    static BufferedImage arrows;
    static BufferedImage coin;
    static BufferedImage imCustom;
    static BufferedImage mist;
    static int skin = 0;
    static int numSkins = 83;
    static int size = 64;
    static Random r;
    static int seed = 0;
    static int numObjects = 0;
    static WorldObject[] ros;
    static l map;
    static int landImageLength = 2560;
    static int landImageHeight = 1440;
    static HudPanel screenParts;
    static em effMan;
    static int lives = 3;
    static boolean gameOver = false;
    static Thread t;
    static boolean alive = true;
    static boolean ready = false;
    static int host = 0;
    static int num = 0;
    static nb numBox;
    static int points = 10;
    static int[] unlockedSkins = new int[numSkins];
    static int[] customSkins = new int[numSkins];
    static ft fileTalker;
    static lff listenerForFrame;
    static int maxAlerts = 5;
    static Popup[] alerts = new Popup[maxAlerts];
    /**
     * Built while f's static fields are still being initialised. It reads f.font and f.aasp, which
     * are declared earlier and so are already set.
     */
    static cts mainCts = new cts(-225, 250, 200, 75, 25, 250, "Connect to Server");
    static cfr customFileReader;
    static m mistEffect;
   
    f()
    {
        jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	jf.setContentPane(jl);
        jf.setSize(l, h);
        jf.setLocation(x, y);
        jf.setBackground(Color.BLACK);
	jf.setFocusable(true);
	
        c = getClass();
        cl = c.getClassLoader();
        
	// The first four skins start unlocked. Each customSkins entry starts at numSkins (83), and
	// "cs" lines of the custom file replace single entries.
	for (int i = 0; i < numSkins; i++)
	{
	    if (i < 4)
		unlockedSkins[i] = 1;
	    else
		unlockedSkins[i] = 0;
	    
	    customSkins[i] = numSkins;
	}
	
	fileTalker = new ft();
	fileTalker.loadData();

        // Any failing read jumps to the empty catch, which leaves that image and every image after
        // it null.
        try
        {
            im = ImageIO.read(cl.getResource("player.png"));
	    imInv = ImageIO.read(cl.getResource("player+inv.png"));
            objects = ImageIO.read(cl.getResource("objects.png"));
	    items = ImageIO.read(cl.getResource("items.png"));
	    pebble = ImageIO.read(cl.getResource("pebble.png"));
	    arrows = ImageIO.read(cl.getResource("arrows.png"));
	    coin = ImageIO.read(cl.getResource("coin.png"));
            land = ImageIO.read(cl.getResource("land.png"));
	    mist = ImageIO.read(cl.getResource("mist.png"));
        }
        catch (Exception e) { }
        
	screenParts = new HudPanel();
	
        p1 = new Player();

        // Starts at the centre of the land image, 1280 by 720.
        relx = landImageLength/2;
        rely = landImageHeight/2;
	
	numBox = new nb(p1.x + p1.size/4, p1.y - p1.size/2, 32, 16, "" + (num + 1));
	
	// Must run after customSkins is filled, because "cs" lines overwrite its entries. It must also
	// run before the loop below adds f.ros, since that loop uses the numObjects this sets.
	customFileReader = new cfr();
	
	jf.add(mainCts);
	jl.setLayer(mainCts, 112);
		
	effMan = new em();
	
	for (int i = 0; i < Connection.numSockets; i++)
	    otherPlayers[i] = new o();
	
	listenerForFrame = new lff();
	jf.addComponentListener(listenerForFrame);
	jf.addMouseListener(listenerForFrame);
	    
	keys = new k();
	jf.addKeyListener(keys);
	
	sock = new Connection();
	
	r = new Random(seed);

        map = new l();

	mistEffect = new m();
	
	jf.add(screenParts);
	jl.setLayer(screenParts, 109);
	
	jf.add(p1);
	jl.setLayer(p1, 104);
	
	// Number tags go on 105, above the player sprites.
	jf.add(numBox);
	jl.setLayer(numBox, 105);
	
	for (int i = 0; i < Connection.numSockets; i++)
	{
	    jf.add(otherPlayers[i]);
	    jf.add(otherPlayers[i].numBox);
	    jl.setLayer(otherPlayers[i].numBox, 105);
	}
	
	jf.add(map);
	jl.setLayer(map, 101);
	
	jf.add(mistEffect);
	jl.setLayer(mistEffect, 108);
		       
        // Exceptions, such as one from a null slot, are reported and skipped, so one bad entry
        // does not stop the rest.
        for (int i = 0; i < numObjects; i++)
	{
	    try
	    {
		jf.add(ros[i]);
	    }
	    catch (Exception e) { System.out.println("Tried to add a bad object: " + e); }
	}

	t = new Thread(this);
	t.start();
        
        jf.setVisible(true);
	
	addAlert(new Popup("Welcome to Tag!"));
	
    }
    
    /**
     * Calls change on each part in turn. An exception, e.g. from a part not yet created, stops the
     * later calls and is ignored.
     */
    static void changeAll()
    {
	try
	{
	    p1.change();
	    numBox.change();
	    map.change();
	    mistEffect.change();
	    screenParts.change();
	}
	catch (Exception e) { }
    }
    
    static void addAlert(Popup alert)
    {
	// Shifts each alert one slot toward the end, working from the last slot down so that none is
	// copied twice. Each shifted alert's hidden and shown positions rise by its height plus 4 px,
	// and the alert in the last slot is overwritten. For example, alerts in slots 0 and 1 move to
	// 1 and 2, and the new one takes slot 0.
	for (int i = maxAlerts - 1; i > 0; i--)
	{
	    if (alerts[i-1] != null)
	    {
		alerts[i] = alerts[i-1];
		alerts[i].hiddenY -= (alerts[i].height + 4);
		alerts[i].shownY -= (alerts[i].height + 4);
	    }
	}
	
	alerts[0] = alert;
	jf.add(alerts[0]);
	jl.setLayer(alerts[0], 110);
    }
    
    public static void main(String[] args)
    {
	new f();
    }
    
    /**
     * Repaints about 125 times a second.
     */
    public void run()
    {
	while (alive)
	{
	    jf.repaint();
	    
	    try { t.sleep(8); } catch (Exception e) { } 
	}
    }
}
