/*
 * A meat-eating plant that bites when the fly's centre enters its attack rectangle, after a
 * half-second delay. attackCheck drives the timed stages and starts the bite sound once executing
 * begins. flyIsHit tests the fly during the closed stage. The start time is cleared on return to
 * idle, so the plant can bite again.
 */
package com.valdeno.level.model.staticenemies;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.StaticEnemy;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.SoundsContainer;

public class MeateaterPlant extends StaticEnemy {

	public static float animAttackFrameDuration = 0.05f;

	public final float attackDelay = 0.5f;
	public float attackInitiatedTimer;

	public MeateaterPlant(String id, int x, int y, int angle, boolean mirror, float attackX, float attackY, float attackWidth,
                          float attackHeight) {
		super(id, x, y, angle, mirror, attackX, attackY, attackWidth, attackHeight);

		this.textureDimenstionX = 150;
		this.textureDimenstionY = 175;
	}

	@Override
	public void attackCheck(Fly fly) {
		if (attackArea.x < fly.getPosCenter().x && attackArea.x + attackArea.width > fly.getPosCenter().x
				&& attackArea.y < fly.getPosCenter().y && attackArea.y + attackArea.height > fly.getPosCenter().y) {
			if (attackInitiatedTimer == 0 && fly.getState() != Fly.FlyState.DEAD && fly.getState() != Fly.FlyState.SPAWN) {
				attackInitiatedTimer = stateTime;
				setAttackTriggered();
			}
		}

		if (isAttackTriggered && stateTime >= attackInitiatedTimer + attackDelay) {
			animTimer = 0;
			setAttackExecuting();
		}

		// With t as the trigger time: executing at t+0.5, closed at t+0.75 (5 frames of 0.05 s),
		// executed at t+1.0, idle at t+1.2.
		if (isAttackExecuting && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 5 && !isAttackClosed) {
			isAttackClosed = true;
		}

		if (isAttackExecuting && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 10) {
			setAttackExecuted();
		}
		
		// isSoundPlaying stops the sound from being started again on later calls while executing
		// lasts.
		if (isAttackExecuting && !isSoundPlaying) {
			SoundsContainer.getInstance().playSound("meateaterpl");
			isSoundPlaying = true;
		}

		if (isAttackExecuted && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 14) {
			setIdle();
			animTimer = 0;
			attackInitiatedTimer = 0;
		}

	}

	@Override
	public boolean flyIsHit(Fly fly) {
		boolean result = false;
		if (isAttackClosed && !isAttackCheckMade) {

			// A hit returns before the flag is set, so a fly inside keeps reporting true on each
			// call; the first miss ends the window.
			if (attackArea.contains(fly.getPosCenter().x, fly.getPosCenter().y)) {
				return true;
			
			}
			isAttackCheckMade = true;
		}
		return result;
	}

	@Override
	public Animation getAnimation() {
		return GraphicContainer.getInstance().getAnimation("meateaterpl");
	}

	@Override
	public Sprite getStaticImage() {
		return GraphicContainer.getInstance().getSprite("meateaterpl");
	}

}
