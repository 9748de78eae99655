/*
 * Runs an x-ray machine that fires on a fixed rhythm whatever the fly's position, drawn on top and
 * killing with the RED death type. update adds each frame's time to offBuffer. attackCheck starts
 * an attack once offBuffer passes onOffDelay, runs the timed chain of inherited flags, and resets
 * offBuffer when the machine goes idle. flyIsHit tests the fly's centre while the beam is closed.
 */
package com.valdeno.level.model.staticenemies;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.Fly.FlyDeathType;
import com.valdeno.level.model.Fly.FlyState;
import com.valdeno.level.model.StaticEnemy;
import com.valdeno.util.GraphicContainer;

public class XrayMachine extends StaticEnemy{

	public static float animAttackFrameDuration = 0.05f;
	public float attackInitiatedTimer;
	public final float attackDelay = 0.0f;
	/**
	 * This is the quiet time, in seconds, that must pass after each attack before the next one.
	 */
	private float onOffDelay = 1.0f;
	/**
	 * Holds the seconds counted by update since the last attack ended.
	 */
	private float offBuffer;
		
	public XrayMachine(String id, int pX, int pY, int rotation, boolean mirror, float aX, float aY, float aXL, float aYL, float beginTime) {
		super(id, pX, pY, rotation, mirror, aX, aY, aXL, aYL);
		textureDimenstionX = 250;
		textureDimenstionY = 260;
		ratio = 1;
		drawOnTop = true;
		// A negative start postpones the first shot. For example, a beginTime of 0.5 makes the
		// first trigger wait until more than 1.5 s of updates have passed.
		offBuffer = -beginTime;
		flyDeathType = FlyDeathType.RED;
	}
	
	@Override
	public void update(float timedelta) {
		super.update(timedelta);
		offBuffer += timedelta;
	}
	
	/**
	 * Because the delay is 0, the machine starts executing on the trigger cycle. It closes at 0.4
	 * s, is executed at 1.15 s and goes idle at 1.2 s.
	 */
	@Override
	public void attackCheck(Fly fly) {
		//ATTACK CHECK AND START, EXECUTE EVERY CYCLE
		
		if( offBuffer > onOffDelay && attackInitiatedTimer == 0.0f && fly.getState() != FlyState.DEAD && fly.getState() != FlyState.SPAWN){
			
			// The start does not depend on where the fly is. It is held off only while the fly is
			// DEAD or SPAWN.
			attackInitiatedTimer = stateTime;
			setAttackTriggered();
			isAttackCheckMade = false;
			
		}
		if(isAttackTriggered && stateTime >= attackInitiatedTimer+attackDelay){
			animTimer = 0f;
			setAttackExecuting();
		}
		if(isAttackExecuting && stateTime >= (attackInitiatedTimer+attackDelay+(animAttackFrameDuration*8)) && !isAttackClosed){
			isAttackClosed = true;
		}
		if(isAttackExecuting && stateTime >= (attackInitiatedTimer+attackDelay+(animAttackFrameDuration*23))){
			setAttackExecuted();
		}
		if(isAttackExecuted && stateTime >= (attackInitiatedTimer+attackDelay+(animAttackFrameDuration*24))){
			setIdle();
			animTimer = 0f;
			attackInitiatedTimer = 0f;
			isAttackCheckMade = true;
			// The machine becomes ready to fire again just over 1 s after going idle.
			offBuffer = 0f;
		}
	}

	@Override
	public boolean flyIsHit(Fly fly) {
		// A hit disarms testing for the rest of the attack, while a miss keeps it armed for the
		// next call.
		if(isAttackClosed && ! isAttackCheckMade){
			if(attackArea.contains(fly.getPosCenter().x, fly.getPosCenter().y)){
				isAttackCheckMade = true;
			} else return false;				
		}else {
			return false;
		}
		
		return true;
	}

	@Override
	public Animation getAnimation() {
		return GraphicContainer.getInstance().getAnimation("xraymachine");
	}

	@Override
	public Sprite getStaticImage() {
		return GraphicContainer.getInstance().getSprite("xraymachine");
	}


}
