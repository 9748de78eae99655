/*
 * A weed that discharges after a long wind-up once the fly's centre enters its attack rectangle. A
 * fly it kills gets the blue death type. attackCheck walks the attack through its timed stages and
 * plays the discharge sound as the closed stage begins. flyIsHit then tests the fly's position
 * during that closed window.
 */
package com.valdeno.level.model.staticenemies;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.StaticEnemy;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.SoundsContainer;

public class ElectrifyingWeed extends StaticEnemy {

	public static float animAttackFrameDuration = 0.04f;

	/**
	 * Seconds of wind-up between the trigger and the start of the attack animation.
	 */
	public final float attackDelay = 1.1f;
	public float attackInitiatedTimer;

	public ElectrifyingWeed(String id, int x, int y, int angle, boolean mirror, float attackX, float attackY, float attackWidth,
                            float attackHeight) {
		super(id, x, y, angle, mirror, attackX, attackY, attackWidth, attackHeight);

		this.textureDimenstionX = 150;
		this.textureDimenstionY = 170;
		this.flyDeathType = Fly.FlyDeathType.BLUE;
		this.ratio = 1.0f;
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

		// With t as the trigger time: executing at t+1.1, closed with sound at t+1.42 (8 frames of
		// 0.04 s), executed at t+1.58, idle at t+1.62.
		if (isAttackTriggered && stateTime >= attackInitiatedTimer + attackDelay) {
			animTimer = 0;
			setAttackExecuting();
		}

		if (isAttackExecuting && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 8 && !isAttackClosed) {
			isAttackClosed = true;
			// The sound is played inside the branch guarded by !isAttackClosed, so it sounds once
			// per attack.
			SoundsContainer.getInstance().playSound("electrifyingweed");
		}

		if (isAttackExecuting && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 12) {
			setAttackExecuted();
		}

		if (isAttackExecuted && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 13) {
			setIdle();
			animTimer = 0;
			attackInitiatedTimer = 0;
		}

	}

	@Override
	public boolean flyIsHit(Fly fly) {
		boolean result = false;
		// The check flag is set only on a miss. A fly inside the area therefore gets true on every
		// call while the window is open, and the first call that finds it outside ends the window.
		if (isAttackClosed && !isAttackCheckMade) {

			if (attackArea.contains(fly.getPosCenter().x, fly.getPosCenter().y)) {
				return true;
			} else {
				isAttackCheckMade = true;
			}
		}
		return result;
	}

	@Override
	public Animation getAnimation() {
		return GraphicContainer.getInstance().getAnimation("electrifyingweed");
	}

	@Override
	public Sprite getStaticImage() {
		return GraphicContainer.getInstance().getSprite("electrifyingweed");
	}
}
