/*
 * Base for collectable level objects with a position, two timers and a collected flag. Once
 * collected, transferEvents hands its activation events to the caller's map a single time.
 */
package com.valdeno.level.model;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Vector2;
import com.valdeno.level.event.GameEvent;

import java.util.HashMap;

public abstract class Pickup extends GameObject {
	
	public int width, height;
	
	public float stateTime = 0;
	public float animTimer;
	
	public Vector2 pos = new Vector2();
	
	public boolean collected;
	
	public Pickup(String id, float posX, float posY)
	{
		super(id);
		
		pos.x = posX;
		pos.y = posY;
		
		collected = false;
	}
	
	public abstract boolean pickupCollected(Fly fly);
	
	public abstract Animation getAnimation();
	
	public void update(float deltaTime)
	{
		animTimer += deltaTime;
		stateTime += deltaTime;
	}
	
	@Override
	public void handleBehaviourEvent() {
		
		
		
	}

	@Override
	public void transferEvents(HashMap<String, GameEvent> activationEvents) 
	{
		
		if (collected && !isEventsTransferred()) {
			
			for (GameEvent event: getActivationEvents()) {
				
				// Events are keyed by target id, so a later event for the same target replaces an
				// earlier one in the shared map.
				activationEvents.put(event.getTargetObjectId(), event);
				
			}
			
			setEventsTransferred(true);
			
		}
		
	}
	
}
