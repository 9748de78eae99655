/*
 * Abstract base for simple text windows. It stores the text split into lines on "@", an optional
 * trigger area, and visible and closed flags that subclasses change directly. Subclasses supply
 * drawing and touch handling. A window opens when a fly enters its area and, once a subclass
 * closes it, passes its activation events on a single time.
 */
package com.valdeno.gamewindows;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.valdeno.level.event.GameEvent;
import com.valdeno.level.model.GameObject;

import java.util.HashMap;

public abstract class GameWindow extends GameObject{
	/**
	 * text, visible and closed are package-private so subclasses in this package read and set them
	 * directly.
	 */
	String[] text;
	private final Rectangle triggerArea;
	boolean visible;
	boolean closed;
	
	public GameWindow(String id, String text) {
		super(id);
		this.text = text.split("@");
		// flyEnteredTriggerArea needs a non-null area, so windows built with this constructor have
		// to be opened through setVisible.
		triggerArea = null;
		visible = false;
		closed = false;
	}
	
	public GameWindow(String id, String text, Rectangle triggerArea) {
		super(id);
		this.text = text.split("@");
		this.triggerArea = triggerArea;
		visible = false;
		closed = false;
	}
	
	public abstract void draw(SpriteBatch batch, Camera cam);
	
	public abstract boolean handleTouch(float x, float y);
	
	public abstract boolean handleTouch();
	
	public boolean flyEnteredTriggerArea(float x, float y) {
		boolean entered = true;
		// Returns true only on the call that opens the window. Once a window is closed, it never
		// reopens this way.
		if(!visible && !closed && triggerArea.contains(x, y) && isActive()){
			visible = true;
			closed = false;
		}else{
			entered = false;
		}
		return entered;
	}
	
	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	public void setText(String text){
		this.text = text.split("@");
	}
	
	public Rectangle getTriggerArea() {
		return triggerArea;
	}
	
	public boolean isClosed() {
		return closed;
	}

	public void setClosed(boolean closed) {
		this.closed = closed;
	}
	
	@Override
	public void handleBehaviourEvent() {}
	
	@Override
	public void transferEvents(HashMap<String, GameEvent> activationEvents) {
		// Runs only after a subclass has set closed, and only once. A later event for the same
		// target id replaces an earlier one in the map.
		if(closed && !isEventsTransferred()){
			for(GameEvent event : getActivationEvents()){
				activationEvents.put(event.getTargetObjectId(), event);
			}
			setEventsTransferred(true);
		}
	}

}
