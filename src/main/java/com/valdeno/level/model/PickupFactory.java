/*
 * Builds one Pickup from a level XML element. It reads type, position, id and state, and chooses
 * the concrete class by comparing the type, ignoring case, with the PickupType constants. It then
 * sets the parsed state and the ACTIVATION events read through XMLHelper. Key and lock pickups
 * also need a "keyCode" child, and ladybugs need a "ladybygType" child.
 */
package com.valdeno.level.model;

import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.valdeno.level.event.GameEvent;
import com.valdeno.level.event.GameEvent.EventType;
import com.valdeno.level.model.GameObject.GameObjectState;
import com.valdeno.level.model.pickups.Coin;
import com.valdeno.level.model.pickups.DoorKey;
import com.valdeno.level.model.pickups.DoorLock;
import com.valdeno.level.model.pickups.LadybugBlue;
import com.valdeno.level.model.pickups.LadybugPurple;
import com.valdeno.level.model.pickups.LadybugRed;
import com.valdeno.level.model.pickups.StoryTrigger;
import com.valdeno.util.XMLHelper;

import java.util.List;
import java.util.Map;

public class PickupFactory 
{
	
	/**
	 * Type, position, id and state children are required, and positions must be integers. A
	 * missing child or non-numeric text throws while these are read.
	 */
	public static Pickup getPickup(Element pickup) {
		
		Pickup result = null;
		
		String pickupType = pickup.getChildByName("pickupType").getText();
		int posX = Integer.parseInt(pickup.getChildByName("posX").getText());
		int posY = Integer.parseInt(pickup.getChildByName("posY").getText());
		String id = pickup.getChildByName("id").getText();
		String state = pickup.getChildByName("state").getText();
		
		if (PickupType.COIN.equalsIgnoreCase(pickupType)) {
			result = new Coin(id, posX, posY);
		} else if (PickupType.LADYBUG.equalsIgnoreCase(pickupType)) {
			
			// The colour comes from the child spelled "ladybygType", so level files must use that
			// spelling. "blue", "purple" and "red" match in any case; the checks are separate ifs,
			// but only one can match because the values differ.
			String ladybugType = pickup.getChildByName("ladybygType").getText();
			
			if ("blue".equalsIgnoreCase(ladybugType))
				result = new LadybugBlue(id, posX, posY);
			if ("purple".equalsIgnoreCase(ladybugType))
				result = new LadybugPurple(id, posX, posY);
			if ("red".equalsIgnoreCase(ladybugType))
				result = new LadybugRed(id, posX, posY);
			
		} else if (PickupType.DOOR_KEY.equalsIgnoreCase(pickupType)) {
			String keyCode = pickup.getChildByName("keyCode").getText();
			result = new DoorKey(id, posX, posY, keyCode);
		} else if (PickupType.DOOR_LOCK.equalsIgnoreCase(pickupType)) {
			String keyCode = pickup.getChildByName("keyCode").getText();
			result = new DoorLock(id, posX, posY, keyCode);
		} else if (PickupType.STORY_TRIGGER.equalsIgnoreCase(pickupType)) {
			result = new StoryTrigger(id, posX, posY);
		}
		
		// Only "inactive" in any case gives INACTIVE; any other state text leaves the pickup
		// ACTIVE.
		result.setState(GameObjectState.mapToState(state));
		
		XmlReader.Element objectElements = pickup.getChildByName("events");
		
		if (objectElements != null) {
			
			// Other event types are discarded. Without an "events" child the pickup keeps the
			// empty list from GameObject.
			Map<EventType, List<GameEvent>> allEvents = XMLHelper.getGameEvents(objectElements);
			List<GameEvent> activationEvents = allEvents.get(EventType.ACTIVATION);
			result.setActivationEvents(activationEvents);
			
		}
		
		return result;
		
	}

}
