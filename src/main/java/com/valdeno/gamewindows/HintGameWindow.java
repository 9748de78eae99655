/*
 * Hint window that opens when a fly enters its trigger area. While open it draws a frame, a hint
 * icon above the centre, and the text lines, all placed relative to the camera. The next tap
 * closes it for good, which lets the base class pass its activation events on.
 */
package com.valdeno.gamewindows;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;
import com.valdeno.util.FontContainer;
import com.valdeno.util.GraphicContainer;

public class HintGameWindow extends GameWindow {
	
	public HintGameWindow(String id, String text) {
		super(id, text);
	}
	
	public HintGameWindow(String id, String text, Rectangle triggerArea) {
		super(id, text, triggerArea);
	}

	@Override
	public void draw(SpriteBatch batch, Camera cam) {
		if(visible && !closed){
			batch.draw(GraphicContainer
									.getInstance()
									.getSimpleGameWindow(), cam.position.x - 200,
									cam.position.y - 150);
			
			batch.draw(GraphicContainer
										.getInstance()
										.getGameWindowHint(), cam.position.x - 33,
										cam.position.y + 90);
			
			// Lines start 80 above the camera centre and step 30 down, in a 200-wide centred box
			// starting 100 left of centre. For example, the second line sits at y+50.
			for(int i = 0; i < text.length; i++){
				FontContainer
					.getInstance()
					.getSmallFont()
					.draw(batch, text[i], cam.position.x - 100,
							cam.position.y + 80 - i*30, 200, Align.center, false);
			}
		}
	}
	
	@Override
	public boolean handleTouch(float x, float y) {
		boolean handled = true;
		
		// Setting closed, not just hiding, keeps flyEnteredTriggerArea from reopening the window
		// and lets transferEvents run. Only that closing tap returns true, and the x and y
		// arguments are not used.
		if(visible && !closed && Gdx.input.justTouched()){
			visible = false;
			closed = true;
		}else{
			handled = false;
		}
		
		return handled;
	}
	
	@Override
	public boolean handleTouch() {
		boolean handled = true;
		
		// Same closing rule as the overload above, without coordinates. Any tap while the window
		// is hidden or already closed returns false.
		if(visible && !closed && Gdx.input.justTouched()){
			visible = false;
			closed = true;
		}else{
			handled = false;
		}
		
		return handled;
	}
}
