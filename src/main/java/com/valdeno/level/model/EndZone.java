/*
 * Represents the level's exit area, storing the rectangle that flies must reach, its position and
 * angle, and the number of flies required, and tracking by name which flies are inside. Callers
 * test a fly with contains, then record or drop it with addFly and removeFly.
 * allFlysEnteredEndZone compares the recorded count with the threshold. The behaviour and event
 * hooks inherited from GameObject do nothing here.
 */
package com.valdeno.level.model;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.valdeno.level.event.GameEvent;
import com.valdeno.util.GraphicContainer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class EndZone extends GameObject {
	private final int flyTreshold;
    private final int angle;
    private final Vector2 position;
    private final Rectangle area;

    /**
     * Stores names rather than Fly objects, so adding the same name twice counts once and removing
     * an absent name changes nothing.
     */
    private Set<String> flysEntered;


    public EndZone(String id, int flyTreshold, Vector2 position, Rectangle area, int angle) {
        super(id);
        this.flyTreshold = flyTreshold;
        this.angle = angle;
        this.position = position;
        this.area = area;
        this.flysEntered = new HashSet<String>();
    }

    @Override
	public void handleBehaviourEvent() {
		// No operation here
		
	}

	@Override
	public void transferEvents(HashMap<String, GameEvent> activationEvents) {
		// No operation here
		
	}

    public Sprite getSprite() {
        return GraphicContainer.getInstance().getEndLight();
    }

    /**
     * Tests only the fly's centre point against the area, not its whole extent.
     */
    public boolean contains(Fly fly) {
        return area.contains(fly.getPosCenter().x, fly.getPosCenter().y);
    }


    public void addFly(Fly fly) {
        flysEntered.add(fly.getFlyName());
    }

    public void removeFly(Fly fly) {
        flysEntered.remove(fly.getFlyName());
    }

    /**
     * True only when the count equals the threshold exactly; for example, a threshold of 3 with
     * names a, b and c recorded gives true, while 2 or 4 recorded names give false.
     */
    public boolean allFlysEnteredEndZone() {
        return flysEntered.size() == flyTreshold;
    }

    public int getFlyTreshold() {
        return flyTreshold;
    }

    public int getAngle() {
        return angle;
    }

    public Vector2 getPosition() {
        return position;
    }

    public Rectangle getArea() {
        return area;
    }


}
