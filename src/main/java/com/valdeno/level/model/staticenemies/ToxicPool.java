/*
 * Runs a toxic pool that is always active, keeps its animation looping and kills with ACID_DEATH.
 * The constructor leaves the pool triggered with turnedON set. The first attackCheck then sets it
 * executing, and it closes once stateTime reaches 0.1 s, because attackInitiatedTimer stays 0.
 * After that, flyIsHit tests the fly's centre against the area, and attackCheck re-arms that test
 * on every cycle in which the fly is in play.
 */
package com.valdeno.level.model.staticenemies;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.Fly.FlyDeathType;
import com.valdeno.level.model.Fly.FlyState;
import com.valdeno.level.model.Fly.Skill;
import com.valdeno.level.model.StaticEnemy;
import com.valdeno.util.GraphicContainer;

public class ToxicPool extends StaticEnemy{

	public static float animAttackFrameDuration = 0.05f;
	public float attackInitiatedTimer;
	public final float attackDelay = 0.0f;
	
	private boolean turnedON;
	
	public ToxicPool(String id, int pX, int pY, int rotation, boolean mirror,
			float aX, float aY, float aXL, float aYL) {
		super(id, pX, pY, rotation, mirror, aX, aY, aXL, aYL);
		// The texture size is taken from the attack lengths, truncated to int, so for example an
		// aXL of 320.7 gives 320.
		textureDimenstionX = (int)aXL;
		textureDimenstionY = (int)aYL;
		ratio = 1;
		setAttackTriggered();
		isAttackCheckMade = false;
		turnedON = true;
		looping = true;
		flyDeathType = FlyDeathType.ACID_DEATH;
	}

	@Override
	public Animation getAnimation() {
		return GraphicContainer.getInstance().getAnimation("toxicpool");
	}

	@Override
	public Sprite getStaticImage() {
		return GraphicContainer.getInstance().getSprite("toxicpool");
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
			if(isAttackExecuting && stateTime >= (attackInitiatedTimer+attackDelay+(animAttackFrameDuration*2)) && !isAttackClosed){
				isAttackClosed = true;
			}
		}
		else setIdle();			
	}

	@Override
	public boolean flyIsHit(Fly fly) {
		if(isAttackClosed && ! isAttackCheckMade && turnedON){

			if(attackArea.contains(fly.getPosCenter().x, fly.getPosCenter().y)){
				// A fly with TOXIC_IMMUNITY is not hit, and the check stays armed.
				if(!fly.hasSkill(Skill.TOXIC_IMMUNITY)){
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
		else {
			return false;
		}
	}

}
