/*
 * Window that draws the death screen image offset from the camera centre while visible and hides
 * on the next tap. Neither touch handler sets closed, so setting visible again shows it again.
 */
package com.valdeno.gamewindows;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.valdeno.util.GraphicContainer;

public class DeathGameWindow extends GameWindow {

	public DeathGameWindow(String id) {
		// No trigger area is given here. The default text is split into lines by the base class
		// but is never drawn by this window.
		super(id, "Lives left");
	}

	public DeathGameWindow(String id, String text, Rectangle triggerArea) {
		super(id, text, triggerArea);
	}

	@Override
	public void draw(SpriteBatch batch, Camera cam) {
		if(visible){
			batch.draw(GraphicContainer.getInstance().getDeathScreen(), cam.position.x - 85, cam.position.y - 82);
		}
	}

	@Override
	public boolean handleTouch(float x, float y) {
		boolean handled = false;
		
		// justTouched is true only on the frame a touch begins, so a held finger hides it once.
		// The x and y arguments are ignored.
		if(visible && Gdx.input.justTouched()){
			visible = false;
			handled = true;
		}
		
		return handled;
	}

	@Override
	public boolean handleTouch() {
		boolean handled = false;
		
		if(visible && Gdx.input.justTouched()){
			visible = false;
			handled = true;
		}
		
		return handled;
	}

	@Override
	public void handleBehaviourEvent() {}

}
