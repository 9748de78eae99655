/*
 * Models a key pickup that adds its keyCode to KeyChain, so that a DoorLock with the same code can
 * later be opened. It is collected once, either by proximity or by the "azizi" fly's power, and
 * plays a sound.
 */
package com.valdeno.level.model.pickups;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.KeyChain;
import com.valdeno.level.model.Pickup;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.SoundsContainer;

public class DoorKey extends Pickup {
	public static final float animationFrameDuration = 0.1f;
	public final String keyCode;

	public DoorKey(String id, float posX, float posY, String keyCode) {
		super(id, posX, posY);
		width = 100;
		height = 100;
		this.keyCode = keyCode;
	}

	public Animation getAnimation() {
		return GraphicContainer.getInstance().getAnimation("doorKey");

	}

	public boolean pickupCollected(Fly fly) {
		boolean keyCollected;
		// The fly's centre is shifted by 40 before the 20 × 30 tolerance test. For example, with
		// pos (100, 100) and a centre of (150, 160), the offsets are 10 and 20, so the key is
		// collected.
		if (Math.abs(fly.getPosCenter().x - 40 - pos.x) < 20f
				&& Math.abs(fly.getPosCenter().y - 40 - pos.y) < 30
				&& !collected) {
			keyCollected = true;
			collected = true;
			KeyChain.getInstance().addKey(keyCode);
			SoundsContainer.getInstance().playSound("doorKey");

		} else if (fly.getFlyName().equals("azizi") && fly.getActionMode().isExecuting() &&
				!collected && fly.getActionMode().getPowerDestination() != null && fly.getActionMode().getPowerArea() != null && 
				fly.getActionMode().getPowerDestination().contains(pos.x+50, pos.y + 50) && fly.getActionMode().getPowerArea().contains(pos.x+50, pos.y + 50)	) {
			keyCollected = true;
			collected = true;
			KeyChain.getInstance().addKey(keyCode);
			SoundsContainer.getInstance().playSound("doorKey");
		}
		else {
			keyCollected = false;
		}
		return keyCollected;
	}

}
