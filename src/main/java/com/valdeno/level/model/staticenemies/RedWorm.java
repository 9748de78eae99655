/*
 * Runs a worm enemy that strikes when the fly's centre enters its attack rectangle. attackCheck is
 * called every cycle and moves the inherited state flags from triggered to executing, closed,
 * executed and then idle. It times each step by comparing stateTime with attackInitiatedTimer.
 * flyIsHit reads isAttackClosed, so it can report a hit only after attackCheck has set that flag.
 */
package com.valdeno.level.model.staticenemies;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.Fly.FlyState;
import com.valdeno.level.model.StaticEnemy;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.SoundsContainer;

public class RedWorm extends StaticEnemy{

	public static float animAttackFrameDuration = 0.05f;
	/**
	 * Holds the stateTime at which the current attack started. A value of 0 means no attack is
	 * running, and only then can a new one start.
	 */
	public float attackInitiatedTimer;
	public final float attackDelay = 0.5f;
	
	public RedWorm(String id, int pX, int pY, int rotation, boolean mirror, float aX, float aY, float aXL, float aYL) {
		super(id, pX, pY, rotation, mirror, aX, aY, aXL, aYL);
		textureDimenstionX = 135;
		textureDimenstionY = 90;
		ratio = 1;
	}
	
	/**
	 * With a 0.5 s delay and 0.05 s frames, the attack starts executing 0.5 s after the trigger.
	 * It closes at 0.75 s, is executed at 1.0 s and goes idle at 1.2 s, when the timer is cleared
	 * for the next strike.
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
			
			// This point is reached only when the fly's centre is strictly inside the area, so a
			// point on an edge does not count. The fly must also be neither DEAD nor SPAWN, and no
			// attack may already be running.
			attackInitiatedTimer = stateTime;
			setAttackTriggered();
			
		}
		if(isAttackTriggered && stateTime >= attackInitiatedTimer+attackDelay){
			animTimer = 0f;
			setAttackExecuting();
		}
		if(isAttackExecuting && stateTime >= (attackInitiatedTimer+attackDelay+(animAttackFrameDuration*5)) && !isAttackClosed){
			isAttackClosed = true;
		}
		if(isAttackExecuting && stateTime >= (attackInitiatedTimer+attackDelay+(animAttackFrameDuration*10))){
			setAttackExecuted();
		}
		// The sound starts at most once while isSoundPlaying stays set.
		if(isAttackExecuting && !isSoundPlaying){
			SoundsContainer.getInstance().playSound("meateaterpl");
			isSoundPlaying = true;
		}
		
		if(isAttackExecuted && stateTime >= (attackInitiatedTimer+attackDelay+(animAttackFrameDuration*14))){
			setIdle();
			animTimer = 0f;
			attackInitiatedTimer = 0f;
		}
	}

	@Override
	public boolean flyIsHit(Fly fly) {
		// Only one hit test is made per closed attack, because the check is marked as made whether
		// or not the fly is inside.
		if(isAttackClosed && ! isAttackCheckMade){
			isAttackCheckMade = true;
			if(attackArea.contains(fly.getPosCenter().x, fly.getPosCenter().y))
				return true;
		}
		
		
		return false;
	}

	@Override
	public Animation getAnimation() {
		return GraphicContainer.getInstance().getAnimation("redworm");
	}

	@Override
	public Sprite getStaticImage() {
		return GraphicContainer.getInstance().getSprite("redworm");
	}

}
