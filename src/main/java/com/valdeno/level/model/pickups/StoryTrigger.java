/*
 * Models a one-shot story trigger that fires the first time the fly comes close. It then plays a
 * sound and sets collected, so it never fires again.
 */
package com.valdeno.level.model.pickups;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.Pickup;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.SoundsContainer;

public class StoryTrigger extends Pickup {
	public static final float animationFrameDuration = 0.07f;
	public StoryTrigger(String id, float posX, float posY) {
		super(id, posX, posY);
		width = 100;
		height = 100;
	}
	public boolean pickupCollected(Fly fly) {
		boolean triggerActivated;
		// Uses the same 40-unit centre shift and 20 × 30 tolerance as DoorKey. With no power path,
		// only the fly's own position can fire it.
		if (Math.abs(fly.getPosCenter().x - 40 - pos.x) < 20f
				&& Math.abs(fly.getPosCenter().y - 40 - pos.y) < 30
				&& !collected) {
			triggerActivated = true;
			collected = true;
			SoundsContainer.getInstance().playSound("OK_SOUND");
		}
		else {
			triggerActivated = false;
		}
		return triggerActivated;
	}

	public Animation getAnimation() {
		return GraphicContainer.getInstance().getAnimation("storytrigger");
	}

}
