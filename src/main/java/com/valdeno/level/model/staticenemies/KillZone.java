/*
 * A trap with no delay and no animation. When a fly that is not dead and not spawning has its
 * centre enter the rectangle, attackCheck jumps straight to the closed state, and flyIsHit reports
 * the hit once. The trap rearms only after a hit has been recorded and the fly is seen inside the
 * area again in the spawn state.
 */
package com.valdeno.level.model.staticenemies;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.StaticEnemy;

/**
 * Invisible trap that hits the fly as soon as it enters the attack area.
 */
public class KillZone extends StaticEnemy {

	public static float animAttackFrameDuration = 0.05f;

	public final float attackDelay = 0.0f;
	public float attackInitiatedTimer;

	public KillZone(String id, int x, int y, int angle, boolean mirror, float attackX, float attackY, float attackWidth,
                    float attackHeight) {
		super(id, x, y, angle, mirror, attackX, attackY, attackWidth, attackHeight);

		// A minimal 1x1 texture size, since getAnimation and getStaticImage both return null.
		this.textureDimenstionX = 1;
		this.textureDimenstionY = 1;
	}

	@Override
	public void attackCheck(Fly fly) {
		if (attackArea.x < fly.getPosCenter().x && attackArea.x + attackArea.width > fly.getPosCenter().x
				&& attackArea.y < fly.getPosCenter().y && attackArea.y + attackArea.height > fly.getPosCenter().y) {

			if (attackInitiatedTimer == 0 && !fly.getState().equals(Fly.FlyState.DEAD) && !fly.getState().equals(Fly.FlyState.SPAWN)) {
				attackInitiatedTimer = stateTime;
				setAttackTriggered();
				// Triggered and executing are set in the same call, and then closed, so flyIsHit
				// can report a hit in this very frame.
				setAttackExecuting();
				isAttackClosed = true;
			}

			if (isAttackCheckMade && fly.getState().equals(Fly.FlyState.SPAWN)) {
				setIdle();
				animTimer = 0;
				attackInitiatedTimer = 0;
			}

		}

	}

	@Override
	public boolean flyIsHit(Fly fly) {
		boolean result = false;
		if (isAttackClosed && !isAttackCheckMade) {

			if (attackArea.contains(fly.getPosCenter().x, fly.getPosCenter().y)) {
				result = true;
				isAttackCheckMade = true;

			}

		}
		return result;
	}

	@Override
	public Animation getAnimation() {
		return null;
	}

	@Override
	public Sprite getStaticImage() {
		return null;
	}
}
