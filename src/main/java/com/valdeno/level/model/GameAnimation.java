package com.valdeno.level.model;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Vector2;
import com.valdeno.level.event.GameEvent;

import java.util.HashMap;

/**
 * Base for timed, positioned level animations; animTimer and stateTime both advance by the frame
 * delta in update.
 */
public abstract class GameAnimation extends GameObject {
	// animation time
	public float stateTime = 0f;
	public float animTimer; // for frame specified animation
	// position of the animation
	public Vector2 pos = new Vector2();
	// texture dimension
	public int textureDimenstionX;
	public int textureDimenstionY;
	// is it collected
	public boolean collected;
	// mirror
	public final boolean mirror;
	// angle of coll map
	public final int angle;

	public GameAnimation(String id, float posX, float posY,
			boolean mirror, int angle) {
		super(id);
		this.pos.x = posX;
		this.pos.y = posY;
		this.collected = false;
		this.mirror = mirror;
		this.angle = angle;
	}

	public abstract Animation getAnimation();

	public void update(float deltaTime) {
		animTimer += deltaTime;
		stateTime += deltaTime;
	}

	@Override
	public void transferEvents(HashMap<String, GameEvent> activationEvents) {
		// by default it does nothing
	}

	@Override
	public void handleBehaviourEvent() {
		// by default it does nothing
	}
}
