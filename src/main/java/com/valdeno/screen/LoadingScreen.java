/*
 * Shows the background and loading image while a level's assets load, then hands over to
 * GameScreen. show releases the world-map container, queues the level's assets and sets an 800x480
 * camera. Each render frame polls the asset manager; once it reports done, the frame loads the
 * level layout, starts the fade-out and counts time. The switch needs both loaded data and a
 * finished fade.
 */
package com.valdeno.screen;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.valdeno.ValdeNo;
import com.valdeno.util.Assets;
import com.valdeno.util.DataLoader;
import com.valdeno.util.MenusContainer;
import com.valdeno.util.SoundsContainer;
import com.valdeno.util.WorldMapContainer;

/** 
 * Loading screen with background and loading image, shown while level assets load.
 * 
 */

public class LoadingScreen extends ValdeNoScreen {
	/** Time elapsed since the asset manager finished loading. */
	private float time = 0;
	public final static float loadingAnimTimer = 0.05f;	

	public LoadingScreen(ValdeNo game) {
		super(game);				
	}

	@Override
	public void hide() {
		super.hide();
		SoundsContainer.getInstance().stopMenuMusic();
		
		Gdx.app.log("3flys", "Disposed Loading screen...");
	}
	
	@Override
	public void show() {
		WorldMapContainer.getInstance().dispose();
		Assets.getInstance().initWorld(game.getLvl());
		
		guiCam = new OrthographicCamera(800.0f, 480.0f);
		guiCam.position.set(400.0f, 240.0f, 0);
    	    		
    	SoundsContainer.getInstance().playMenuMusic();
		
    	Gdx.app.log("3flys", "Created Loading screen...");
	}

	@Override
	public void render(float delta) {	
		loadingTimer += delta;	
		
		if(fadeOut && startFadeout) {
			fadeOut();
		} else
			fadeIn();
		
		if(Assets.getInstance().getManager().update()) {
			// Runs on every frame after loading completes, not just once.
			DataLoader.loadLevelLayout(game.getLvl());
			
			time += delta;
			startFadeout = true;
			
			if(DataLoader.isDataLoaded() && completedFadeout) {				
				// On desktop the switch also waits until more than 2 s have passed since loading
				// finished, counting only frames after that point.
				if(Gdx.app.getType() == Application.ApplicationType.Desktop) {
					if(time > 2.0f)	
						game.setScreen(new GameScreen(game));
				} else {	
					game.setScreen(new GameScreen(game));
				}
			}
		}
		
		// Skips drawing until both the camera and the batch exist.
		if(guiCam != null && batch != null) {
			guiCam.update();
			batch.setProjectionMatrix(guiCam.combined);
			batch.begin();
			batch.draw(MenusContainer.getInstance().getBackground(), 0, 0);
			batch.draw(MenusContainer.getInstance().getLoading(), 282.0f, 180.0f);
			batch.draw(texture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 0, 0, 64, 64, false, false);
			batch.end();
		}
	}
}
