/*
 * Runs a spike trap that arms when the fly's centre enters its area and fires after a one-second
 * delay. attackCheck moves the inherited flags through a timed chain on every cycle. flyIsHit
 * reads the closed flag and makes a single hit test per attack.
 */
package com.valdeno.level.model.staticenemies;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.Fly.FlyState;
import com.valdeno.level.model.StaticEnemy;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.SoundsContainer;

public class SpikeTrap extends StaticEnemy{

	public static float animAttackFrameDuration = 0.05f;
	public float attackInitiatedTimer;
	/**
	 * This one-second wait between the trigger and execution is the longest delay used in these
	 * enemies.
	 */
	public final float attackDelay = 1.0f;
	
	public SpikeTrap(String id, int pX, int pY, int rotation, boolean mirror, float aX, float aY, float aXL, float aYL) {
		super(id, pX, pY, rotation, mirror, aX, aY, aXL, aYL);
		textureDimenstionX = 95;
		textureDimenstionY = 90;
	}
	
	/**
	 * The trap starts executing 1.0 s after the trigger. It closes at 1.25 s, is executed at 1.75
	 * s (1.0 + 15 × 0.05) and goes idle at 2.2 s, when the timer is cleared.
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
									
		}
		if(isAttackTriggered && stateTime >= attackInitiatedTimer+attackDelay){
			animTimer = 0f;
			setAttackExecuting();
		}
		if(isAttackExecuting && stateTime >= (attackInitiatedTimer+attackDelay+(animAttackFrameDuration*5)) && !isAttackClosed){
			isAttackClosed = true;
		}
		// The sound is tied to the closed flag rather than the executing flag, so it starts only
		// once the trap can hit.
		if(isAttackClosed && !isSoundPlaying){
			SoundsContainer.getInstance().playSound("spiketrap");
			isSoundPlaying = true;
		}
		if(isAttackExecuting && stateTime >= (attackInitiatedTimer+attackDelay+(animAttackFrameDuration*15))){
			setAttackExecuted();
		}		
		if(isAttackExecuted && stateTime >= (attackInitiatedTimer+attackDelay+(animAttackFrameDuration*24))){
			setIdle();
			animTimer = 0f;
			attackInitiatedTimer = 0f;
		}
	}

	@Override
	public boolean flyIsHit(Fly fly) {
		// The check is marked as made before the area test, so a fly that is outside at that
		// moment cannot be hit by this attack.
		if(isAttackClosed && ! isAttackCheckMade){
			isAttackCheckMade = true;
			if(attackArea.contains(fly.getPosCenter().x, fly.getPosCenter().y))
				return true;
		}
		return false;
	}

	@Override
	public Animation getAnimation() {
		return GraphicContainer.getInstance().getAnimation("spiketrap");
	}

	@Override
	public Sprite getStaticImage() {
		return GraphicContainer.getInstance().getSprite("spiketrap");
	}

	

}
