/*
 * First splash screen: show queues the menu assets, and each render frame fades, draws the centred
 * logo and polls the asset manager. When loading finishes while fadeOut is set, the menu and font
 * containers are initialised once. The fade-out starts 1.5 s later, and a completed fade hands
 * over to GameNameScreen.
 */
package com.valdeno.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.valdeno.ValdeNo;
import com.valdeno.util.Assets;
import com.valdeno.util.FontContainer;
import com.valdeno.util.MenusContainer;

public class PigselScreen extends ValdeNoScreen {
	private boolean assetsLoaded;
	private float delayTimer;
	private final float delayTreshold = 1.5f;
	
	public PigselScreen(ValdeNo game) {
		super(game);
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void show() {
		Assets.getInstance().initMenus();
	}
	
	@Override
	public void render(float delta) {
		loadingTimer += delta;	
		
		if(fadeOut && startFadeout) {
			fadeOut();
		} else {
			fadeIn();
		}

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);		
				
		guiCam.update();		
				
		batch.begin();
		batch.setProjectionMatrix(guiCam.combined);					
				
		batch.draw(Assets.getInstance().getLogo(), (Gdx.graphics.getWidth()/2)-(Assets.getInstance().getLogo().getWidth()/2), (Gdx.graphics.getHeight()/2)-(Assets.getInstance().getLogo().getHeight()/2));
		batch.draw(texture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 0, 0, 64, 64, false, false);			
		batch.end();
		
		if(!assetsLoaded && Assets.getInstance().getManager().update()) {
			if(fadeOut) {
				MenusContainer.getInstance().init();
				FontContainer.getInstance().init();
				assetsLoaded = true;
			}
		}
		
		// delayTimer runs only after the containers are initialised, so the logo stays up for at
		// least 1.5 s past that point.
		if(assetsLoaded) {
			delayTimer += delta;
			if(delayTimer > delayTreshold && !startFadeout)
				startFadeout = true;
		}
		
		// Checked after drawing, so the last faded frame is still shown before the switch.
		if(completedFadeout) {
			game.setScreen(new GameNameScreen(game));
		}
	}
}
