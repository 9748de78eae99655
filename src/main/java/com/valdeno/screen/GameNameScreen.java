/*
 * Second splash screen: show queues the game-object assets, and each render frame fades, draws the
 * centred game-name image and polls the asset manager. When loading finishes while fadeOut is set,
 * the graphic and fly containers are initialised once, and the fade-out starts 1.5 s later. When
 * the fade completes, the two logo textures still held by the manager are unloaded and the main
 * menu takes over.
 */
package com.valdeno.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.valdeno.ValdeNo;
import com.valdeno.util.Assets;
import com.valdeno.util.FlysContainer;
import com.valdeno.util.GraphicContainer;

public class GameNameScreen extends ValdeNoScreen {
	private boolean assetsLoaded;
	private float delayTimer;
	private final float delayTreshold = 1.5f;
	
	public GameNameScreen(ValdeNo game) {
		super(game);
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void show() {
		Assets.getInstance().initGameObjects();
	}
	
	@Override
	public void render(float delta) {
		loadingTimer += delta;	
		
		if(fadeOut && startFadeout) {
			fadeOut();
		} else {
			fadeIn();
		}
		
		// Checked before drawing, so the frame that switches screen draws nothing here.
		if(completedFadeout) {
			if(Assets.getInstance().getManager().isLoaded("data/logos/pigsel512.png"))
				Assets.getInstance().getManager().unload("data/logos/pigsel512.png");
			if(Assets.getInstance().getManager().isLoaded("data/logos/ZedsGame512.png"))
				Assets.getInstance().getManager().unload("data/logos/ZedsGame512.png");
			
			game.setScreen(new MainMenuScreen(game));			
		} else {
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);		
				
			guiCam.update();		
				
			batch.begin();
			batch.setProjectionMatrix(guiCam.combined);					
				
			batch.draw(Assets.getInstance().getGameName(), (Gdx.graphics.getWidth()/2)-(Assets.getInstance().getGameName().getWidth()/2), (Gdx.graphics.getHeight()/2)-(Assets.getInstance().getGameName().getHeight()/2));
			batch.draw(texture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 0, 0, 64, 64, false, false);			
			batch.end();
			
			// The assetsLoaded guard stops polling after the first success; if fadeOut is false
			// when loading ends, the poll simply repeats on later frames.
			if(!assetsLoaded && Assets.getInstance().getManager().update()) {
				if(fadeOut) {
					GraphicContainer.getInstance().init();
					FlysContainer.getInstance().init();					
					assetsLoaded = true;
				}
			}
				
			if(assetsLoaded) {
				delayTimer += delta;
				if(delayTimer > delayTreshold && !startFadeout)
					startFadeout = true;
			}
		}
	}
}
