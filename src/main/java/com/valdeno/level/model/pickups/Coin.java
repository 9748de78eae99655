/*
 * Models a coin the fly collects by flying close to it, or that the fly named "azizi" collects by
 * executing a power whose destination and area both contain the coin. On pickup it plays a sound,
 * counts the coin in LevelStats and switches to the pickup animation. It sets the inherited
 * collected flag only after that animation has had time to run.
 */
package com.valdeno.level.model.pickups;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.valdeno.level.LevelStats;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.Pickup;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.SoundsContainer;

public class Coin extends Pickup {
	/**
	 * coinTaken marks the moment of pickup, while collected is set about 0.6 s later.
	 */
	private boolean coinTaken;
	public static final float animationFrameDuration = 0.1f;

	public Coin(String id, float posX, float posY) {
		super(id, posX, posY);
		width = 20;
		height = 20;
		// Gives each coin a random starting phase between 0 and 1 s, so the coins do not animate
		// in step.
		animTimer = (float) Math.random();
		coinTaken = false;
	}

	public Animation getAnimation() {
		if (coinTaken) {
			return GraphicContainer.getInstance().getAnimation("coinPickup");
		} else {
			return GraphicContainer.getInstance().getAnimation("coin");
		}
	}

	public boolean pickupCollected(Fly fly) {
		boolean coinCollected;
		// The fly's centre must lie within 20 units horizontally and 30 vertically of pos. For
		// example, a centre of (110, 95) against a coin at (100, 70) gives offsets of 10 and 25,
		// so the coin is taken.
		if (Math.abs(fly.getPosCenter().x - pos.x) < 20f
				&& Math.abs(fly.getPosCenter().y - pos.y) < 30 && !coinTaken) {
			coinCollected = true;
			coinTaken = true;
			SoundsContainer.getInstance().playSound("coin");
			LevelStats.getInstance().countCoin();
			animTimer = 0;
			// Shifts the drawing position by -40 on both axes for the pickup animation.
			pos.x -= 40;
			pos.y -= 40;
		} else if (fly.getFlyName().equals("azizi") && fly.getActionMode().isExecuting() &&
				!coinTaken && fly.getActionMode().getPowerDestination() != null && fly.getActionMode().getPowerArea() != null && 
				fly.getActionMode().getPowerDestination().contains(pos.x, pos.y) && fly.getActionMode().getPowerArea().contains(pos.x, pos.y)
				){
			coinCollected = true;
			coinTaken = true;
			SoundsContainer.getInstance().playSound("coin");
			LevelStats.getInstance().countCoin();
			animTimer = 0;
			pos.x -= 40;
			pos.y -= 40;
		}
		else {
			coinCollected = false;
			// Once 6 frames × 0.1 s = 0.6 s have passed since pickup, collected becomes true,
			// while this call still returns false.
			if (coinTaken && !collected && animTimer > (animationFrameDuration * 6)) {
				collected = true;
			}
		}
		return coinCollected;
	}

}
