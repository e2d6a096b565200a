/*
 * Boots the game: it sizes the world to the screen, loads saved progress, registers textures,
 * starts the music, builds 32 level entries from text files and creates every screen before
 * showing the splash screen. create does all this once, in an order where AssetsHelper must be
 * loaded before textures are fetched for the level grid. The static h, w and h_ratio it computes
 * are read by other classes, such as LevelController, to lay out and clamp content. loadscores and
 * savescores keep reachedlevel and currentlevel in a Preferences store named after GameName.
 */
package com.brivenix.dandev;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brivenix.dandev.game.Nivau;
import com.brivenix.dandev.interfaces.IActivityRequestHandler;
import com.brivenix.dandev.interfaces.IGoogleServices;
import com.brivenix.dandev.other.AssetsHelper;
import com.brivenix.dandev.other.Vector2Int;
import com.brivenix.dandev.screens.FinishScreen;
import com.brivenix.dandev.screens.LevelScreen;
import com.brivenix.dandev.screens.MenuScreen;
import com.brivenix.dandev.screens.SplashScreen;

import java.util.ArrayList;

public class Madgic extends Game {

	public static int VIRTUAL_WIDTH = 240;
	public static int VIRTUAL_HEIGHT = 320;

	public static final int HIDE = 0;
	public static final int SHOW = 1;
	public static final int HIDEF = 2;
	public static final int SHOWF = 3;
	public static final int REFRESHF = 4;

	public static IGoogleServices googleServices;
	public static boolean music = false;
	public static boolean sound = false;
	public static boolean landscape = false;
	/**
	 * World-space viewport size set in create: one axis equals the virtual size and the other is
	 * stretched to match the screen's aspect ratio.
	 */
	public static float h, w;
	public static float h_ratio;
	public static String GameName = "Madgic";

	SpriteBatch batch;

	private OrthographicCamera camera;
	public MenuScreen menuscreen;
	public GameScreen gamescreen;
	public LevelScreen levelscreen;
	public SplashScreen splashscreen;
	public FinishScreen finishscreen;

	public int reachedlevel = 0;
	public int currentlevel = 0;
	public ArrayList<Nivau> levels = null;
	public IActivityRequestHandler AdsHandler;

	public Music mymusic;

	/**
	 * The same handler object is cast to both interfaces, so it must implement both, or a
	 * ClassCastException is thrown here.
	 */
	public Madgic(Object handler) {
		AdsHandler = (IActivityRequestHandler) handler;
		googleServices = (IGoogleServices) handler;
	}

	@Override
	public void create() {	
		
		Vector2Int dims = new Vector2Int();
		
		// Android and Desktop get their base dimensions from different AssetsHelper loaders; any
		// other platform keeps the default-constructed Vector2Int.
		switch (Gdx.app.getType()) {
		  case Android:
		    dims = AssetsHelper.load(landscape);
		    break;
		  case Desktop:
		    dims = AssetsHelper.loadDefaults(landscape);
		    break;
		  default:
		    break;
		}		

		//bloc adaptation écran
		  	if (landscape) {
			  	VIRTUAL_WIDTH=dims.y;
			  	VIRTUAL_HEIGHT=dims.x;
			  	h=VIRTUAL_HEIGHT;
			    // Height stays fixed and width follows the screen: for a 320x240 world on a
			    // 1280x600 screen, w = 320 + (1280*240/600 - 320) = 512.
			    w=VIRTUAL_WIDTH+(Gdx.graphics.getWidth()*((float)VIRTUAL_HEIGHT/Gdx.graphics.getHeight())-VIRTUAL_WIDTH);
		  	}
		  	else {
		    	VIRTUAL_WIDTH = dims.x;
		    	VIRTUAL_HEIGHT = dims.y;
		    	// Width stays fixed and height follows the screen: for a 240x320 world on a
		    	// 720x1600 screen, h = 320 + (1600*240/720 - 320) ≈ 533.3.
		    	h=VIRTUAL_HEIGHT+((Gdx.graphics.getHeight()*((float)VIRTUAL_WIDTH/Gdx.graphics.getWidth()))-VIRTUAL_HEIGHT);
			    w=VIRTUAL_WIDTH;
		  	}
		    // Vertical stretch factor, about 1.667 in the portrait example above.
		    h_ratio=h/VIRTUAL_HEIGHT;
		    batch = new SpriteBatch();
	
		//camera 2D
		camera = new OrthographicCamera();
		// The y axis points up, so the level rows below are placed downward from 0.8*h.
		camera.setToOrtho(false, w, h);
		
		loadscores();
		
		//ajout des textures 2D a l'assethelper
		AssetsHelper.add("twitter", "gfx/gui/twitter.png");
		AssetsHelper.add("rate", "gfx/gui/rate.png");
		AssetsHelper.add("tuto1", "gfx/gui/tuto1.png");
		AssetsHelper.add("tuto2", "gfx/gui/tuto2.png");
		AssetsHelper.add("lock", "gfx/gui/lock.png");
		AssetsHelper.add("logo", "gfx/gui/logo.png");
		AssetsHelper.add("centerlogo", "gfx/sprites/menuCenter.png");
		AssetsHelper.add("centerlogo2", "gfx/sprites/menuCenter2.png");
		AssetsHelper.add("end", "gfx/sprites/end.png");
		AssetsHelper.add("empty", "gfx/sprites/empty.png");
		AssetsHelper.add("zhalf", "gfx/sprites/halfz.png");
		AssetsHelper.add("xhalf", "gfx/sprites/halfx.png");
		AssetsHelper.add("yhalf", "gfx/sprites/halfy.png");
		AssetsHelper.add("cube1", "gfx/sprites/cube1.png");
		AssetsHelper.add("cube3", "gfx/sprites/cube3.png");
		AssetsHelper.add("control", "gfx/sprites/control.png");
		AssetsHelper.add("arrow", "gfx/sprites/arrow.png");
		AssetsHelper.add("joystick", "gfx/sprites/joystick.png");
		AssetsHelper.add("ads", "gfx/gui/ads.png");
		AssetsHelper.add("close", "gfx/gui/exit.png");
		// Registers keys level0 to level31, one for each level built in the parsing loop below.
		for (int i=0;i<32;i++)
			AssetsHelper.add("level"+i, "gfx/gui/level"+i+".png");
		AssetsHelper.add("division", "gfx/splash/division.png");
		

		//musique
		mymusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/music.ogg"));
		mymusic.setLooping(true);

		mymusic.play();
		
		
		//parsage des fichiers niveaux

		levels = new ArrayList<Nivau>();
		int j=0;
		for (int i=0;i<32;i++){
			if (i % 3 ==0) {
				j++;
			}
			// x cycles through three columns at w/6, w/2 and 5w/6; for w=240, i=0..3 gives 40,
			// 120, 200, 40. j is i/3+1, so each row sits one lock height lower.
			levels.add(new Nivau(AssetsHelper.get("level"+i),w/6+i*w/3%w,h*0.8f-AssetsHelper.get("lock").getHeight()*j, loadfile(i)));
		}
		
		
		
		

		//screens
		splashscreen=new SplashScreen(this);
		menuscreen=new MenuScreen(this);
		gamescreen=new GameScreen(this);
		levelscreen=new LevelScreen(this);
		finishscreen=new FinishScreen(this);
		// Every screen exists before the first setScreen, so any screen can switch to another
		// through these fields.
		setScreen(splashscreen);
		
	    // Keeps Android's back key from closing the app, so input processors such as
	    // LevelController receive Keys.BACK.
	    Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render() { 
		super.render(); 
	}



	/**
	 * Reads levels/level<i>.txt from internal assets; a missing file makes readString throw.
	 */
	public String loadfile(int i){
		
	    FileHandle handle = Gdx.files.internal("levels/level"+i+".txt");
	    return handle.readString();
	}
	
	public void loadscores() {
			Preferences prefs = Gdx.app.getPreferences(GameName);
			reachedlevel =prefs.getInteger("reachedlevel", 0);		
			// With no stored currentlevel, play resumes at the highest reached level.
			currentlevel =prefs.getInteger("currentlevel", reachedlevel);
	}
	
	public void savescores() {
		Preferences prefs = Gdx.app.getPreferences(GameName);
		prefs.putInteger("reachedlevel",reachedlevel);
		prefs.putInteger("currentlevel",currentlevel);
		// flush is what writes the values to storage; without it the puts are not persisted.
		prefs.flush();
	}
	
	@Override
	public void dispose() {
		super.dispose();
			
		// Only the menu and game screens, the music and the batch are released here.
		menuscreen.dispose();
		gamescreen.dispose();

		mymusic.dispose();
		batch.dispose();
		camera=null;
	}
	
}
