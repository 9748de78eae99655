/*
 * Runs a saw that, while switched on, loops its attack without waiting for the fly to come near.
 * The constructor's code flag sets its starting on/off state, and handleBehaviourEvent flips that
 * state when ActivatedObjects can unlock this id. attackInitiatedTimer is never set here, so it
 * stays 0. As a result, a triggered saw starts executing on its next attackCheck and closes once
 * stateTime reaches 0.25 s.
 */
package com.valdeno.level.model.staticenemies;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valdeno.level.model.ActivatedObjects;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.Fly.FlyState;
import com.valdeno.level.model.StaticEnemy;
import com.valdeno.util.GraphicContainer;

public class SmallBlackSwitchSaw extends StaticEnemy{

	public static float animAttackFrameDuration = 0.05f;
	public float attackInitiatedTimer;
	public final float attackDelay = 0.0f;
	
	/**
	 * While this is false, attackCheck keeps the saw idle and flyIsHit always returns false.
	 */
	private boolean turnedON;
	
	public SmallBlackSwitchSaw(String id, int pX, int pY, int rotation, boolean mirror,
			float aX, float aY, float aXL, float aYL, boolean code) {
		super(id, pX, pY, rotation, mirror, aX, aY, aXL, aYL);
		textureDimenstionX = 200;
		textureDimenstionY = 200;
		ratio = 1;
		isAttackCheckMade = false;
		turnedON = code;
		if(code)setAttackTriggered();
		looping = true;
	}

	@Override
	public void attackCheck(Fly fly) {
		//ATTACK CHECK AND START, EXECUTE EVERY CYCLE
		if(turnedON){
			
			// Hit testing is re-armed on every cycle in which the fly is in none of the SPAWN,
			// DEAD or IDLE states.
			if(isAttackCheckMade && !fly.getState().equals(FlyState.SPAWN) && !fly.getState().equals(FlyState.DEAD) && !fly.getState().equals(FlyState.IDLE)){
				isAttackCheckMade = false;
			}

			if(isAttackTriggered && stateTime >= attackInitiatedTimer+attackDelay){
				animTimer = 0f;
				setAttackExecuting();
			}
			if(isAttackExecuting && stateTime >= (attackInitiatedTimer+attackDelay+(animAttackFrameDuration*5)) && !isAttackClosed){
				isAttackClosed = true;
			}

		}
		else setIdle();
	}

	@Override
	public boolean flyIsHit(Fly fly) {
		if(isAttackClosed && ! isAttackCheckMade && turnedON){

			if(attackArea.contains(fly.getPosCenter().x, fly.getPosCenter().y)){
				// A hit disarms testing until attackCheck re-arms it, while a miss leaves it
				// armed.
				isAttackCheckMade = true;
				return true;
			}
			else {
				return false;
			}			
		}
		else {
			return false;
		}
	}

	@Override
	public Animation getAnimation() {
		return GraphicContainer.getInstance().getAnimation("switchsaw");
	}

	@Override
	public Sprite getStaticImage() {
		return GraphicContainer.getInstance().getSprite("switchsaw");
	}

	@Override
	public void handleBehaviourEvent() {
		// Each toggle removes this saw's key, so one unlock flips the state once. Turning the saw
		// on also re-triggers it, so the next attackCheck sets it executing again.
		if(turnedON && ActivatedObjects.getInstance().canUnlock(getId())){
			turnedON = false;
			ActivatedObjects.getInstance().removeKey(getId());
		}
		else if(!turnedON && ActivatedObjects.getInstance().canUnlock(getId())){
			turnedON = true;
			setAttackTriggered();
			ActivatedObjects.getInstance().removeKey(getId());
		}
	}

}
