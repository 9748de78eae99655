/*
 * Runs a spider enemy that strikes once the fly's centre enters its area, playing its sound at the
 * moment of the trigger. attackCheck advances a timed chain of inherited flags, measured from
 * attackInitiatedTimer, on every cycle. flyIsHit reports hits while the attack is closed and a hit
 * test has not yet been marked as made.
 */
package com.valdeno.level.model.staticenemies;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.Fly.FlyState;
import com.valdeno.level.model.StaticEnemy;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.SoundsContainer;

public class SmallSpider extends StaticEnemy{

	/**
	 * Uses 0.06 s frames, so every step below is measured in units of 0.06 s.
	 */
	public static float animAttackFrameDuration = 0.06f;
	public float attackInitiatedTimer;
	public final float attackDelay = 0.1f;
	
	/**
	 * ratio is not set here, so it keeps the value it gets from StaticEnemy.
	 */
	public SmallSpider(String id, int pX, int pY, int rotation, boolean mirror, float aX, float aY, float aXL, float aYL) {
		super(id, pX, pY, rotation, mirror, aX, aY, aXL, aYL);
		textureDimenstionX = 75;
		textureDimenstionY = 75;
	}

	/**
	 * With a 0.1 s delay, the spider starts executing at 0.1 s. It closes at 0.46 s (0.1 + 6 ×
	 * 0.06), is executed at 0.58 s and goes idle at 0.82 s.
	 */
	@Override
	public void attackCheck(Fly fly) {
		//ATTACK CHECK AND START, EXECUTE EVERY CYCLE
		
		if(attackArea.x < fly.getPosCenter().x 
				&& attackArea.x+attackArea.width > fly.getPosCenter().x
				&& attackArea.y < fly.getPosCenter().y 
				&& attackArea.y+attackArea.height > fly.getPosCenter().y
				&& attackInitiatedTimer == 0.0f 
				&& fly.getState() != FlyState.DEAD
				&& fly.getState() != FlyState.SPAWN){
			
			attackInitiatedTimer = stateTime;
			setAttackTriggered();
			// The sound plays on the trigger rather than during execution.
			SoundsContainer.getInstance().playSound("sspider");
			isSoundPlaying = true;
		
		}
		if(isAttackTriggered && stateTime >= attackInitiatedTimer+attackDelay){
			animTimer = 0f;
			setAttackExecuting();
		}
		if(isAttackExecuting && stateTime >= (attackInitiatedTimer+attackDelay+(animAttackFrameDuration*6)) && !isAttackClosed){
			isAttackClosed = true;
		}
		if(isAttackExecuting && stateTime >= (attackInitiatedTimer+attackDelay+(animAttackFrameDuration*8))){
			setAttackExecuted();
		}
	
		
		//THIS SHOULD BE THE END OF CURRENT ANIM
		if(isAttackExecuted && stateTime >= (attackInitiatedTimer+attackDelay+(animAttackFrameDuration*12))){
			setIdle();
			animTimer = 0f;
			attackInitiatedTimer = 0f;
		}
	}

	@Override
	public boolean flyIsHit(Fly fly) {
		// A hit returns true without marking the check as made, so each call returns true while
		// the fly stays inside the closed area. A miss marks the check as made and ends testing.
		if(isAttackClosed && ! isAttackCheckMade){
			if(attackArea.contains(fly.getPosCenter().x, fly.getPosCenter().y)){
				return true;
			}else {
				isAttackCheckMade = true;
				return false;
			}
			
		}else {
			return false;
		}
	}

	@Override
	public Animation getAnimation() {
		return GraphicContainer.getInstance().getAnimation("sspider");
	}

	@Override
	public Sprite getStaticImage() {
		return GraphicContainer.getInstance().getSprite("sspider");
	}

}
