/*
 * Draws a still splash frame: the game-name image centred on screen, a ZoomedAnimation of a
 * GraphicContainer graphic at (100, 100), and the inherited fade texture stretched over both. The
 * constructor gives the animation its four-step sequence before any frame runs. render never
 * changes screen, so this frame repeats until another screen replaces it.
 */
package com.valdeno.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valdeno.ValdeNo;
import com.valdeno.util.Assets;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.ZoomSequence;
import com.valdeno.util.ZoomedAnimation;

import java.util.ArrayList;

public class CopyOfPigselScreen extends ValdeNoScreen {
	Sprite sprite;
	ZoomedAnimation zoomAnimation;
	
	public CopyOfPigselScreen(ValdeNo game) {
		super(game);
		zoomAnimation = new ZoomedAnimation();
		ArrayList<ZoomSequence> sequence = new ArrayList<ZoomSequence>();
		sequence.add(new ZoomSequence(0f, 1.2f, 0.03f));
		sequence.add(new ZoomSequence(1.2f, 0.2f, 0.03f));
		sequence.add(new ZoomSequence(0.2f, 0.19f, 0.03f));
		sequence.add(new ZoomSequence(0.2f, 1f, 0.03f));		
		zoomAnimation.setSequence(sequence);
	}

	@Override
	public void show() {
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
			
		// For an 800-pixel-wide screen and a 512-pixel-wide image, x = 400 - 256 = 144, which puts
		// the image's centre at the screen's centre.
		batch.draw(Assets.getInstance().getGameName(), (Gdx.graphics.getWidth()/2)-(Assets.getInstance().getGameName().getWidth()/2), (Gdx.graphics.getHeight()/2)-(Assets.getInstance().getGameName().getHeight()/2));
		zoomAnimation.draw(batch, GraphicContainer.getInstance().getAziziON(), 100f, 100f, 0f);
		// Drawn last so the fade layer covers both images; its 64x64 source region is stretched
		// over the whole screen.
		batch.draw(texture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 0, 0, 64, 64, false, false);			
		batch.end();
	}
}
