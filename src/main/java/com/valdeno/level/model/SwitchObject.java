/*
 * Base for level switches. Each switch holds a toggled activated flag, key codes split from a
 * comma-separated string, an enlarged bounds rectangle and an optional set of connected switch
 * ids. handleSwitchInteraction flips the flag and re-arms two one-time transfers. While the switch
 * is activated, transferEvents pushes its activation events into the shared map once. While it is
 * not activated and the fly's centre is inside the bounds, transferConnectedSwitchIds adds its
 * connected ids to the caller's set once.
 */
package com.valdeno.level.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.valdeno.level.event.GameEvent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public abstract class SwitchObject extends GameObject {
	
	public int width, height;
	
	public Vector2 pos = new Vector2();
	
	public final float angle;
	public final List<String> keyCode;
	public final boolean mirror;
	public String type;
	protected final Rectangle objectBounds;
	private Set<String> connectedSwitches;
	private boolean connectedSwitchesTransfered;
	public boolean activated;
	private boolean flyEnteredArea;
	
	
	public SwitchObject(String id, float posX, float posY, boolean mirror, boolean pressed, float angle, Rectangle englargedBounds, String keyCode, Set<String> connectedSwitches) {
		
		super(id);
		
		this.pos.x = posX;
		this.pos.y = posY;
		this.mirror = mirror;
		this.angle = angle;
		this.objectBounds = englargedBounds;
		// "a,b" becomes ["a", "b"]. Nothing is trimmed, so "a, b" becomes "a" and " b". The list
		// from Arrays.asList has a fixed size.
		this.keyCode = Arrays.asList(keyCode.split(","));
		this.connectedSwitches = connectedSwitches;
		this.activated = pressed;
		this.flyEnteredArea = false;
		
	}
	
	public abstract Sprite getSprite();

	public abstract void buttonPressed(Fly fly, Set<String> connectedSwitches);

	public abstract void handleConnectedObjects();
	
	@Override
	public void handleBehaviourEvent() {}

	@Override
	public void transferEvents(HashMap<String, GameEvent> activationEvents) {
		
		if (activated && !isEventsTransferred()) {
			
			for (GameEvent event: getActivationEvents()) {
				
				activationEvents.put(event.getTargetObjectId(), event);
				Gdx.app.log("3flys", "transferred: " + event.getTargetObjectId());
				
			}
			
			setEventsTransferred(true);
			
		}
		
	}
	
	public void handleSwitchInteraction() {
		
		// Clearing the events flag lets switching back on send the events again. Switching off
		// sends nothing, because transferEvents requires activated.
		activated = !activated;
		
		setEventsTransferred(false);
		
		connectedSwitchesTransfered = false;
		
	}

	public void transferConnectedSwitchIds(Fly fly, Set<String> connectedSwitches) {
		
		// All four conditions must hold. The caller's set collects ids from every switch that
		// qualifies, and because it is a Set an id shared by two switches appears only once.
		if (this.objectBounds.contains(fly.getPosCenter().x, fly.getPosCenter().y) && !this.connectedSwitchesTransfered && this.connectedSwitches != null && !this.activated) {
			
			connectedSwitches.addAll(this.connectedSwitches);
			this.connectedSwitchesTransfered = true;
		}
		
	}
	
	public Set<String> getConnectedSwitches() {
		return connectedSwitches;
	}
	
	public boolean isFlyEnteredArea() {
		return flyEnteredArea;
	}
	
	public void setFlyEnteredArea(boolean flyEnteredArea) {
		this.flyEnteredArea = flyEnteredArea;
	}
	
}
