/*
 * Models a lock that is opened once the fly reaches it while KeyChain reports a key for its
 * keyCode. It plays no sound and has no power path, so the fly must be close to it.
 */
package com.valdeno.level.model.pickups;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.KeyChain;
import com.valdeno.level.model.Pickup;
import com.valdeno.util.GraphicContainer;

public class DoorLock extends Pickup {
	public final String keyCode;
	
	public static final float animationFrameDuration = 0.1f;

	public DoorLock(String id, float posX, float posY, String keyCode) {
		super(id, posX, posY);
		width = 100;
		height = 100;
		this.keyCode = keyCode;
	}

	public Animation getAnimation() {
		return GraphicContainer.getInstance().getAnimation("doorLock");

	}

	public boolean pickupCollected(Fly fly) {
		boolean keyCollected;
		// Uses the same 40-unit centre shift and 20 × 30 tolerance as DoorKey, and also requires
		// KeyChain.canUnlock.
		if (Math.abs(fly.getPosCenter().x - 40 - pos.x) < 20f
				&& Math.abs(fly.getPosCenter().y - 40 - pos.y) < 30
				&& !collected && KeyChain.getInstance().canUnlock(keyCode)) {
			keyCollected = true;
			collected = true;

		}
		else {
			keyCollected = false;
		}
		return keyCollected;
	}

}
