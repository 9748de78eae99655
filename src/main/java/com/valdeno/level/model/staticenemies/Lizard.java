/*
 * A lizard that strikes quickly once the fly's centre enters its attack rectangle. attackCheck
 * times the strike from the inherited stateTime and resets to idle afterwards, so the lizard can
 * strike again. flyIsHit makes exactly one position test per strike once the closed stage is
 * reached.
 */
package com.valdeno.level.model.staticenemies;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.StaticEnemy;
import com.valdeno.util.GraphicContainer;

public class Lizard extends StaticEnemy {

	public static float animAttackFrameDuration = 0.07f;

	/**
	 * Seconds between the fly's entry and the start of the strike animation.
	 */
	public final float attackDelay = 0.5f;
	public float attackInitiatedTimer;

	public Lizard(String id, int x, int y, int angle, boolean mirror, float attackX, float attackY, float attackWidth,
                  float attackHeight) {
		super(id, x, y, angle, mirror, attackX, attackY, attackWidth, attackHeight);

		this.textureDimenstionX = 125;
		this.textureDimenstionY = 75;
		
	}

	@Override
	public void attackCheck(Fly fly) {
		if (attackArea.x < fly.getPosCenter().x && attackArea.x + attackArea.width > fly.getPosCenter().x
				&& attackArea.y < fly.getPosCenter().y && attackArea.y + attackArea.height > fly.getPosCenter().y) {
			// A zero attackInitiatedTimer marks that no strike is pending, so a fly lingering in
			// the area does not restart a strike already under way.
			if (attackInitiatedTimer == 0 && fly.getState() != Fly.FlyState.DEAD && fly.getState() != Fly.FlyState.SPAWN) {
				attackInitiatedTimer = stateTime;
				setAttackTriggered();
			}
		}

		// With t as the trigger time: executing at t+0.5, closed at t+0.71 (3 frames of 0.07 s),
		// executed at t+0.78, idle at t+0.92.
		if (isAttackTriggered && stateTime >= attackInitiatedTimer + attackDelay) {
			animTimer = 0;
			setAttackExecuting();
		}

		if (isAttackExecuting && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 3 && !isAttackClosed) {
			isAttackClosed = true;
		}

		if (isAttackExecuting && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 4) {
			setAttackExecuted();
		}

		if (isAttackExecuted && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 6) {
			setIdle();
			animTimer = 0;
			attackInitiatedTimer = 0;
		}

	}

	@Override
	public boolean flyIsHit(Fly fly) {
		boolean result = false;
		if (isAttackClosed && !isAttackCheckMade) {

			if (attackArea.contains(fly.getPosCenter().x, fly.getPosCenter().y)) {
				result = true;
			}
			// The flag is set after the test whether it hit or missed, so the result is decided on
			// the first call after closing.
			isAttackCheckMade = true;
		}
		return result;
	}

	@Override
	public Animation getAnimation() {
		return GraphicContainer.getInstance().getAnimation("lizard");
	}

	@Override
	public Sprite getStaticImage() {
		return GraphicContainer.getInstance().getSprite("lizard");
	}

}
