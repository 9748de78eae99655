/*
 * Plays a list of ZoomSequence objects one after another, each draw call taking one zoom step and
 * drawing the sprite centred on the given point at that scale. When the current sequence
 * completes, the next call moves on. The last sequence is never left until resetFinishedAnimation
 * rewinds every sequence. The list must be set before draw or isCompleted is called.
 */
package com.valdeno.util;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class ZoomedAnimation {

	private ArrayList<ZoomSequence> seq;
	private int currentSequence=0;
	
	public ZoomedAnimation(){}
	
	public ZoomedAnimation(ArrayList<ZoomSequence> seq){
		this.seq=seq;
	}
	
	public void setSequence(ArrayList<ZoomSequence> seq){
		this.seq=seq;
	}
	
	public void draw(SpriteBatch batch, Sprite sprite, float posX, float posY, float angle){
		// getNextZoom advances the sequence, so each draw call is one step of the animation.
		final float nextZoom = seq.get(currentSequence).getNextZoom();
		final float x = calculate(posX, nextZoom, sprite.getWidth());
		final float y = calculate(posY, nextZoom, sprite.getHeight());
		// The size stays unscaled, and the zoom is applied through scaleX and scaleY about an
		// origin one unit in from the corner.
		batch.draw(sprite, x, y, 1, 1, sprite.getWidth(), sprite.getHeight(), nextZoom, nextZoom, angle);
		if(seq.get(currentSequence).isCompleted()){
			// The index stops at the last sequence, which keeps returning its end zoom.
			if(currentSequence<seq.size()-1){
				currentSequence++;
			}
		}
	}
	
	// Shifts the position back by half of the scaled size so the sprite stays centred
	private float calculate(float posX, float curentZoom, float fullX){
		// For posX 100, width 40 and zoom 2, this gives 100 - 20*2 = 60.
		return posX-((fullX/2)*curentZoom);
	}
	
	public boolean isCompleted(){
		if(currentSequence==seq.size()-1 && seq.get(currentSequence).isCompleted()){
			return true;
		}
		return false;
	}
	
	public void resetFinishedAnimation(){
		// Does nothing until playback has reached the last sequence.
		if(currentSequence==seq.size()-1){
			currentSequence=0;
			for(ZoomSequence s: seq){
				s.resetSequence();
			}
		}
	}
}
