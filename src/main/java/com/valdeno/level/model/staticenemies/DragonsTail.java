/*
 * A tail enemy that swings when the fly's centre enters its attack rectangle. It runs a long timed
 * animation from trigger to idle. attackCheck drives the triggered, executing, closed and executed
 * stages from the inherited stateTime. flyIsHit never reports a hit, so this class kills nothing
 * by itself.
 */
package com.valdeno.level.model.staticenemies;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.StaticEnemy;
import com.valdeno.util.GraphicContainer;

public class DragonsTail extends StaticEnemy {

	public static float animAttackFrameDuration = 0.05f;

	/**
	 * Seconds after the fly enters before the swing starts.
	 */
	public final float attackDelay = 0.3f;
	public float attackInitiatedTimer;

	public DragonsTail(String id, int x, int y, int angle, boolean mirror, float attackX, float attackY, float attackWidth,
                       float attackHeight) {
		super(id, x, y, angle, mirror, attackX, attackY, attackWidth, attackHeight);

		this.textureDimenstionX = 35;
		this.textureDimenstionY = 35;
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

		// With t as the trigger time: executing at t+0.3, closed at t+1.6 (26 frames of 0.05 s),
		// executed at t+1.7, idle at t+1.75.
		if (isAttackTriggered && stateTime >= attackInitiatedTimer + attackDelay) {
			animTimer = 0;
			setAttackExecuting();
		}

		if (isAttackExecuting && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 26 && !isAttackClosed) {
			isAttackClosed = true;
		}

		if (isAttackExecuting && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 28) {
			setAttackExecuted();
		}

		if (isAttackExecuted && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 29) {
			setIdle();
			animTimer = 0;
			attackInitiatedTimer = 0;
		}

	}

	/**
	 * The closed and check flags set during attackCheck are not consulted here; the answer is
	 * always false.
	 */
	@Override
	public boolean flyIsHit(Fly fly) {
		return false;

	}

	@Override
	public Animation getAnimation() {
		return GraphicContainer.getInstance().getAnimation("dragontail");
	}

	@Override
	public Sprite getStaticImage() {
		return GraphicContainer.getInstance().getSprite("dragontail");
	}

}
