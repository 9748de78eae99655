/*
 * A fog area placed in a level. It stores a position, an integer width, height and rotation angle,
 * all given at construction. It draws with a sprite looked up from the graphics container under
 * the FOG key. It has no behaviour of its own, because both event hooks are empty.
 */
package com.valdeno.level.model.specials;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.valdeno.level.event.GameEvent;
import com.valdeno.level.model.GameObject;
import com.valdeno.util.GraphicContainer;

import java.util.HashMap;

public class FogOfWar extends GameObject {

	/**
	 * Key used to fetch the fog sprite; every instance looks up its sprite under this same key.
	 */
	public static final String FOG = "FOG";

	private Vector2 pos;
	private int width;
	private int height;
	private int angle;

	private float animTimer;

	public FogOfWar(String id, float x, float y, int width, int height, int angle) {
		super(id);
		this.pos = new Vector2(x, y);
		this.width = width;
		this.height = height;
		this.angle = angle;

	}

	public Sprite getSprite() {
		return GraphicContainer.getInstance().getSprite(FOG);
	}

	@Override
	public void handleBehaviourEvent() {

	}

	@Override
	public void transferEvents(HashMap<String, GameEvent> activationEvents) {

	}

    public Vector2 getPos() {
        return pos;
    }

    public float getAnimTimer() {
        return animTimer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getAngle() {
        return angle;
    }

}
