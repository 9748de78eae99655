/*
 * Models a ladybug to be rescued. While waiting, update cycles it between BLINK for 2 s and CRY
 * for 1.6 s. A rescue, by proximity or by the "azizi" fly's power, switches it to RESCUE, plays a
 * sound and counts it in LevelStats. After 1.8 s of the rescue animation, collected is set.
 * Subclasses only choose the animation for each state.
 */
package com.valdeno.level.model.pickups;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.valdeno.level.LevelStats;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.Pickup;
import com.valdeno.util.SoundsContainer;

public abstract class Ladybug extends Pickup {
	public static enum LadyBugState {
		BLINK, CRY, RESCUE 
	}
	
	/**
	 * The field is package-visible so that the colour subclasses can read the state when picking
	 * an animation.
	 */
	LadyBugState currentState = LadyBugState.BLINK;  
	
	public static final float animationFrameDuration = 0.1f;

	public Ladybug(String id, float posX, float posY) {
		super(id, posX, posY);
		width = 53;
		height = 53;
	}
	
	public void update(float deltaTime) {
		super.update(deltaTime);
		// Each switch between BLINK and CRY resets animTimer. RESCUE is entered with animTimer set
		// to 0 and is never left, so collected becomes true once the timer reaches 18 × 0.1 s =
		// 1.8 s.
		if (currentState.equals(LadyBugState.BLINK ) && animTimer>2f){
			currentState=LadyBugState.CRY;
			animTimer=0f;
		}
		else if (currentState.equals(LadyBugState.CRY ) && animTimer>=(animationFrameDuration * 16)){
			currentState=LadyBugState.BLINK;
			animTimer=0f;
		}
		else if (currentState.equals(LadyBugState.RESCUE ) && animTimer>=(animationFrameDuration * 18)){
			collected=true;
		}
	}
	
	public abstract Animation getAnimation();

	public boolean pickupCollected(Fly fly) {
		boolean ladybugCollected;
		// The fly's centre is shifted by 21 before the 20 × 30 test. Excluding RESCUE means each
		// ladybug is counted only once.
		if (Math.abs(fly.getPosCenter().x - 21 - pos.x) < 20f
				&& Math.abs(fly.getPosCenter().y - 21 - pos.y) < 30 && (currentState != LadyBugState.RESCUE) ) {
			currentState = LadyBugState.RESCUE;
			animTimer=0;
			ladybugCollected = true;
			SoundsContainer.getInstance().playSound("ladybug");
			LevelStats.getInstance().countLadybug();
		} 
		else if (fly.getFlyName().equals("azizi") && fly.getActionMode().isExecuting() &&
				fly.getActionMode().getPowerDestination() != null && fly.getActionMode().getPowerDestination().contains(pos.x, pos.y) && fly.getActionMode().getPowerArea().contains(pos.x, pos.y)
				){
			// Inside the power area a ladybug that has already been rescued returns false, so it
			// is not counted again.
			if (currentState != LadyBugState.RESCUE) {
				currentState = LadyBugState.RESCUE;
				animTimer=0;
				ladybugCollected = true;
				SoundsContainer.getInstance().playSound("ladybug");
				LevelStats.getInstance().countLadybug();
			}
			else {
				ladybugCollected = false;
			}
		}
		else {
			ladybugCollected = false;
		}
		return ladybugCollected;
	}

}
