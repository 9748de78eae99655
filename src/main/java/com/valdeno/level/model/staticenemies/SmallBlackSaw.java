/*
 * Runs a saw enemy that starts an attack when the fly's centre enters its area. attackCheck steps
 * the inherited flags through a timed chain, measured from attackInitiatedTimer, on every cycle.
 * Hit testing is armed when the attack is triggered and disarmed when the saw goes idle. flyIsHit
 * can therefore hit only during the closed part of an attack.
 */
package com.valdeno.level.model.staticenemies;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.Fly.FlyState;
import com.valdeno.level.model.StaticEnemy;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.SoundsContainer;

public class SmallBlackSaw extends StaticEnemy{

	public static float animAttackFrameDuration = 0.05f;
	public float attackInitiatedTimer;
	public final float attackDelay = 0.8f;
	
	public SmallBlackSaw(String id, int pX, int pY, int rotation, boolean mirror,
			float aX, float aY, float aXL, float aYL) {
		super(id, pX, pY, rotation, mirror, aX, aY, aXL, aYL);
		textureDimenstionX = 200;
		textureDimenstionY = 200;
		ratio = 1;
	}

	/**
	 * With a 0.8 s delay, the saw starts executing 0.8 s after the trigger. It closes at 1.05 s
	 * (0.8 + 5 × 0.05), is executed at 2.0 s and goes idle at 2.05 s.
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

			// Re-arms flyIsHit for this attack only.
			isAttackCheckMade = false;
			
		}
		if(isAttackTriggered && stateTime >= attackInitiatedTimer+attackDelay){
			animTimer = 0f;
			setAttackExecuting();
		}		
		// This is checked before the closed step, so the sound begins as soon as execution starts.
		if(isAttackExecuting && !isSoundPlaying){
			SoundsContainer.getInstance().playSound("smallblacksaw");
			isSoundPlaying = true;
		}
		if(isAttackExecuting && stateTime >= (attackInitiatedTimer+attackDelay+(animAttackFrameDuration*5)) && !isAttackClosed){
			isAttackClosed = true;
		}
		if(isAttackExecuting && stateTime >= (attackInitiatedTimer+attackDelay+(animAttackFrameDuration*24))){
			setAttackExecuted();
		}
		if(isAttackExecuted && stateTime >= (attackInitiatedTimer+attackDelay+(animAttackFrameDuration*25))){
			setIdle();
			animTimer = 0f;
			attackInitiatedTimer = 0f;
			// Disarms hit testing until the next trigger.
			isAttackCheckMade = true;

		}
	}

	@Override
	public boolean flyIsHit(Fly fly) {
		// A miss leaves the check armed, so the fly is tested again on every call while the saw is
		// closed. The first hit disarms it.
		if(isAttackClosed && ! isAttackCheckMade){
			if(attackArea.contains(fly.getPosCenter().x, fly.getPosCenter().y)){
				isAttackCheckMade = true;
			}
			else{
				return false;
			}				
		}
		else{
			return false;
		}
		return true;
	}

	@Override
	public Animation getAnimation() {
		return GraphicContainer.getInstance().getAnimation("smallblacksaw");
	}

	@Override
	public Sprite getStaticImage() {
		return GraphicContainer.getInstance().getSprite("smallblacksaw");
	}

}
