/*
 * A fire-breathing enemy whose flame burns the fly if its centre is inside the attack rectangle at
 * any point during a long flame window. attackCheck opens that window by clearing
 * isAttackCheckMade on trigger. It closes the window by setting that flag when the attack is
 * executed. flyIsHit tests the position on each call in between.
 */
package com.valdeno.level.model.staticenemies;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.StaticEnemy;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.SoundsContainer;

public class Firebreath extends StaticEnemy {

	public static float animAttackFrameDuration = 0.04f;

	public final float attackDelay = 0.8f;
	public float attackInitiatedTimer;

	public Firebreath(String id, int x, int y, int angle, boolean mirror, float attackX, float attackY, float attackWidth,
                      float attackHeight) {
		super(id, x, y, angle, mirror, attackX, attackY, attackWidth, attackHeight);
		this.textureDimenstionX = 200;
		this.textureDimenstionY = 125;
		// A fly killed by this enemy uses the burned death type.
		this.flyDeathType = Fly.FlyDeathType.BURNED;
	}

	@Override
	public void attackCheck(Fly fly) {
		if (attackArea.x < fly.getPosCenter().x && attackArea.x + attackArea.width > fly.getPosCenter().x
				&& attackArea.y < fly.getPosCenter().y && attackArea.y + attackArea.height > fly.getPosCenter().y) {
			if (attackInitiatedTimer == 0 && fly.getState() != Fly.FlyState.DEAD && fly.getState() != Fly.FlyState.SPAWN) {
				attackInitiatedTimer = stateTime;
				setAttackTriggered();
				// Reopens the hit window for this new attack, since the previous attack ended with
				// the flag set.
				isAttackCheckMade = false;
			}
		}

		// With t as the trigger time: executing and sound at t+0.8, closed at t+1.0 (5 frames of
		// 0.04 s), executed at t+1.68, idle at t+1.72.
		if (isAttackTriggered && stateTime >= attackInitiatedTimer + attackDelay) {
			animTimer = 0;
			setAttackExecuting();
			SoundsContainer.getInstance().playSound("firebreath");
		}
		if (isAttackExecuting && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 5 && !isAttackClosed) {
			isAttackClosed = true;
		}

		if (isAttackExecuting && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 22) {
			setAttackExecuted();
			// Ends the hit window even when no hit was found during it.
			isAttackCheckMade = true;
		}

		if (isAttackExecuted && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 23) {
			setIdle();
			animTimer = 0;
			attackInitiatedTimer = 0;
		}

	}

	@Override
	public boolean flyIsHit(Fly fly) {
		boolean result = false;
		if (isAttackClosed && !isAttackCheckMade) {

			// A miss leaves the flag clear, so later calls keep testing; a hit sets the flag and
			// ends the window, so one attack reports at most one hit.
			if (attackArea.contains(fly.getPosCenter().x, fly.getPosCenter().y)) {
				result = true;
				isAttackCheckMade = true;

			}

		}
		return result;
	}

	@Override
	public Animation getAnimation() {
		return GraphicContainer.getInstance().getAnimation("firebreath");
	}

	@Override
	public Sprite getStaticImage() {
		return GraphicContainer.getInstance().getSprite("firebreath");
	}

}
