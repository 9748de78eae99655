/*
 * Base for level objects: it holds an id, an active/inactive state, a list of activation events
 * and a flag that records whether those events were already passed on. Pickup and SwitchObject use
 * transferEvents to copy their events into a shared map, then set the flag so the copy is not
 * repeated.
 */
package com.valdeno.level.model;

import com.valdeno.level.event.GameEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class GameObject {
	
	public static final String ACTIVE 		= "active";
	public static final String INACTIVE 	= "inactive";
	
	private final String id;
	private GameObjectState state;
	/**
	 * Stays false until a subclass has copied its events. SwitchObject clears it again each time
	 * the switch is toggled.
	 */
	private boolean eventsTransferred;
	private List<GameEvent> activationEvents;
	
	public GameObject(String id)
	{
		super();
		this.id = id;
		this.state = GameObjectState.ACTIVE;
		this.eventsTransferred = false;
		this.activationEvents = new ArrayList<GameEvent>();
	}

	public String getId() {
		return id;
	}

	public GameObjectState getState() {
		return state;
	}

	public void setState(GameObjectState state) {
		this.state = state;
	}
	
	public boolean isActive() {
		return state.equals(GameObjectState.ACTIVE);
	}
	
	/**
	 * Flips between the two states, so two activations in a row bring the object back to where it
	 * started.
	 */
	public void handleActivation()
	{
		
		if (state.equals(GameObjectState.ACTIVE)) {
			state = GameObjectState.INACTIVE;
		} else {
			state = GameObjectState.ACTIVE;
		}
		
	}

	public boolean isEventsTransferred() {
		return eventsTransferred;
	}
	
	public void setEventsTransferred(boolean eventsTransferred) {
		this.eventsTransferred = eventsTransferred;
	}

	public List<GameEvent> getActivationEvents() {
		return activationEvents;
	}
	
	public void setActivationEvents(List<GameEvent> activationEvents) 
	{
		this.activationEvents = activationEvents;
	}
	
	public abstract void handleBehaviourEvent();
	
	public abstract void transferEvents(HashMap<String, GameEvent> activationEvents);
	
	public enum GameObjectState 
	{
		
		ACTIVE,
		INACTIVE;
		
		/**
		 * Lenient mapping: only "inactive" in any letter case yields INACTIVE. Null, empty or any
		 * other text yields ACTIVE.
		 */
		public static GameObjectState mapToState(String state) {
			
			GameObjectState result = GameObjectState.ACTIVE;
			
			if (state != null && state.equalsIgnoreCase(GameObject.INACTIVE)) {
				result = GameObjectState.INACTIVE;
			}
			return result;
			
		}
		
	}
	
}
