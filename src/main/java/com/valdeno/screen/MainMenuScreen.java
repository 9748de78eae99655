/*
 * Runs the main menu: each frame draws the background, the Start, Settings and Quit images and an
 * optional info window, then checks for redirection and new touches. A touch on an option marks it
 * selected, starts the fade-out and resets the delay timer. drawMainMenu advances that timer while
 * the option stays selected, and handleRedirection acts once it passes 1.5. While a game-over or
 * demo-finished message shows, the first touch only dismisses it.
 */
package com.valdeno.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.math.Vector3;
import com.valdeno.ValdeNo;
import com.valdeno.util.Assets;
import com.valdeno.util.FontContainer;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.MenusContainer;
import com.valdeno.util.SoundsContainer;

public class MainMenuScreen extends ValdeNoScreen {
	/**Start option selector bounds. */
    private Rectangle playBounds;
    /**Settings option selector bounds. */
    private Rectangle settingsBounds;
    /**Quit game option selector bounds. */
    private Rectangle quitBounds;
    /**On touch point holder in OpenGL vector3 format. */
    private Vector3 touchPoint;
    /**Start option selector status. Redirects to World Map screen after a short delay. */
    boolean startOptionSelected;
    /**Settings option selector status. Redirects to Settings screen after a short delay. */
    boolean settingsOptionSelected;
    /**Quit option selector status. Closes application after a short delay. */
    boolean quitOptionSelected;
    /**Delay timer before redirecting once an option is selected. */
    private double delayTimer;   
    /**Flag for game over screen. */
  	private boolean gameOver;
  	/**Flag for demo finished screen. */
  	private boolean demoFinished;
  	/**
  	 * Set only by the three-argument constructor, and read only while gameOver or demoFinished is
  	 * true, which that constructor sets together with it.
  	 */
  	private String infoToDisplay;
    // Info text strings, lines separated by '@'
  	private final static String GAME_OVER = "Sorry, but you have no more lives.@You may try again!@Ladybugs are depending on you!";
	/**
	 * Splits into four lines, drawn at camera y + 80, + 50, + 20 and - 10.
	 */
	private final static String DEMO_FINISHED = "Congratulations!@You have finished demo version.@Please support further development@with 5 star rating!";
  	
	public MainMenuScreen(ValdeNo game) {
		super(game);		
	}
	
	public MainMenuScreen(ValdeNo game, boolean gameOver, boolean demoFinished) {
		super(game);
		this.gameOver = gameOver;
		this.demoFinished = demoFinished;
		// gameOver wins when both flags are true; GameScreen passes true, false when a level is
		// quit.
		if(gameOver)
			infoToDisplay = GAME_OVER;
		else if(demoFinished)
			infoToDisplay = DEMO_FINISHED;
	}
	
	@Override
	public void hide() {
		super.hide();
		Gdx.input.setCatchBackKey(false);
		SoundsContainer.getInstance().stopMenuMusic();
		
		Gdx.app.log("3flys", "Disposed Main menu screen...");
	}
	
	@Override
    public void show() {
		// Releases the splash logos if the manager still holds them; the isLoaded checks mean
		// visits after they are gone skip the unload.
		if(Assets.getInstance().getManager().isLoaded("data/logos/pigsel512.png"))
			Assets.getInstance().getManager().unload("data/logos/pigsel512.png");
		if(Assets.getInstance().getManager().isLoaded("data/logos/ZedsGame512.png"))
			Assets.getInstance().getManager().unload("data/logos/ZedsGame512.png");
		
		guiCam = new OrthographicCamera(800.0f, 480.0f);
		guiCam.position.set(400.0f, 240.0f, 0);
		
		touchPoint = new Vector3();				// Touch point holder
		// Bounds are in the 800x480 camera space with (x, y) at the bottom-left, so Start covers x
		// 300 to 500 and y 300 to 360.
		playBounds = new Rectangle(300.0f, 300.0f, 200.0f, 60.0f);	// Start option selector	
		settingsBounds = new Rectangle(260.0f, 220.0f, 224.0f, 60.0f);	// Settings option selector
		quitBounds = new Rectangle(320.0f, 140.0f, 145.0f, 60.0f);		// Quit game option selector
		
		Gdx.input.setCatchBackKey(true);
		
		SoundsContainer.getInstance().playMenuMusic();
		delayTimer = 0;
		
		Gdx.app.log("3flys", "Created Main Menu screen...");
	}

	@Override
	public void render(float delta) {
		loadingTimer += delta;	
		
		if(fadeOut && startFadeout) {
			fadeOut();
		} else {
			fadeIn();
		}
		
		// Drawing happens before touch handling, so a new selection shows its highlighted image
		// from the next frame.
		guiCam.update();		
				
		batch.setProjectionMatrix(guiCam.combined);
		batch.begin();		
		batch.draw(MenusContainer.getInstance().getBackground(), 0, 0);
		drawMainMenu(delta);
		
		drawInfoWindow();
						
		batch.draw(texture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 0, 0, 64, 64, false, false);
		batch.end();
		
		handleRedirection();
		handleTouch();
	}
	
	private void drawMainMenu(float delta) {
		if(startOptionSelected) {
			// handleTouch leaves only one option selected at a time, so only one branch adds delta
			// per frame.
			delayTimer += delta;
			batch.draw(MenusContainer.getInstance().getStart_selected(), 333.0f, 293.0f);
		}
		else {
			batch.draw(MenusContainer.getInstance().getStart(), 333.0f, 293.0f);
		}
		if(settingsOptionSelected) {
			delayTimer += delta;
			batch.draw(MenusContainer.getInstance().getSettings_selected(), 295.0f, 217.0f);
		}
		else {
			batch.draw(MenusContainer.getInstance().getSettings(), 295.0f, 217.0f);
		}
		if(quitOptionSelected) {
			delayTimer += delta;
			batch.draw(MenusContainer.getInstance().getQuit_selected(), 342.0f, 137.0f);
		}
		else {	
			batch.draw(MenusContainer.getInstance().getQuit(), 342.0f, 137.0f);
		}
	}
	
	private void handleRedirection() {
		// Start begins with delayTimer at 0.5, so it redirects about 1.0 s after the tap, while
		// Settings and Quit begin at 0 and need about 1.5 s.
		if(startOptionSelected && delayTimer > 1.5f) { 
			game.setScreen(new WorldMapScreen(game));
		}
		if(settingsOptionSelected && delayTimer > 1.5f) {
			game.setScreen(new SettingsScreen(game));
		}
		if(quitOptionSelected && delayTimer > 1.5f) {
			game.onExit();
		}
	}
	
	private void handleTouch() {
		// Once any option is selected, further touches are ignored, so a selection can't be
		// changed or repeated.
		if(Gdx.input.justTouched() && !startOptionSelected && !quitOptionSelected && !settingsOptionSelected) {
			if(gameOver || (demoFinished && fadeOut)) {
				gameOver = false;
				demoFinished = false;
			} else {
				// unproject maps screen pixels, with y pointing down, into the camera coordinates
				// the rectangles use.
				guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				if(playBounds.contains(touchPoint.x, touchPoint.y)) {
					startOptionSelected = true;
					quitOptionSelected = false;
					settingsOptionSelected = false;
					delayTimer = 0.5f;
					startFadeout = true;
					SoundsContainer.getInstance().playSound("button_click");
				}
				else if(settingsBounds.contains(touchPoint.x, touchPoint.y)) {
					startOptionSelected = false;
					quitOptionSelected = false;
					settingsOptionSelected = true;
					delayTimer = 0;
					startFadeout = true;
					SoundsContainer.getInstance().playSound("button_click");
				}
				else if(quitBounds.contains(touchPoint.x, touchPoint.y)) {
					startOptionSelected = false;
					quitOptionSelected = true;
					settingsOptionSelected = false;
					delayTimer = 0;
					startFadeout = true;
					
					SoundsContainer.getInstance().playSound("button_click");
				}
			}
		}
	}
	
	private void drawInfoWindow() {
		if(gameOver || demoFinished) {
			// Each '@' marks the end of one displayed line.
			String[] text = infoToDisplay.split("@");
			// With the camera at (400, 240), the window is drawn at (200, 90) and the hint image
			// at (367, 330).
			batch.draw(GraphicContainer.getInstance().getSimpleGameWindow(), guiCam.position.x - 200.0f, guiCam.position.y - 150.0f);
			batch.draw(GraphicContainer.getInstance().getGameWindowHint(), guiCam.position.x - 33.0f, guiCam.position.y + 90.0f);
			
			// Each line is centred in a 200-unit box that starts 100 left of the camera centre,
			// and sits 30 units below the line before it.
			for(int i = 0; i < text.length; i++)
				FontContainer.getInstance().getSmallFont().draw(batch, text[i], (guiCam.position.x - 100.0f), (guiCam.position.y + 80.0f) - (i * 30), 200.0f, Align.center, false);
		}
	}
}
