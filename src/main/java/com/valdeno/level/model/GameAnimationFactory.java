/*
 * Builds one GameAnimation from a level XML element. It reads the shared child values (type,
 * position, mirror flag, angle, id, state) and picks the concrete animation class by comparing the
 * type text, ignoring case, with the GameAnimationType constants. It then sets the parsed state
 * and any ACTIVATION events read through XMLHelper. The returned object starts in the state named
 * by its "state" child, not in the ACTIVE default that GameObject sets.
 */
package com.valdeno.level.model;

import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.valdeno.level.event.GameEvent;
import com.valdeno.level.event.GameEvent.EventType;
import com.valdeno.level.model.GameObject.GameObjectState;
import com.valdeno.level.model.animations.FlyAnimation;
import com.valdeno.level.model.animations.FlyingLadybug;
import com.valdeno.level.model.animations.GreenBubblesLarge;
import com.valdeno.level.model.animations.GreenBubblesSmall;
import com.valdeno.level.model.animations.LaserDoorEmitter;
import com.valdeno.level.model.animations.LaserDoorReceiver;
import com.valdeno.level.model.animations.LurkingEyes;
import com.valdeno.level.model.animations.Sprockets;
import com.valdeno.level.model.animations.ZedAnimation;
import com.valdeno.util.XMLHelper;

import java.util.List;
import java.util.Map;

public class GameAnimationFactory 
{
	
	/**
	 * Every child read here is required except "events" and the type-specific "flyName".
	 * getChildByName returns null for a missing child, so the following getText call throws.
	 * Non-numeric position or angle text makes Integer.parseInt throw NumberFormatException.
	 */
	public static GameAnimation getGameAnimation(Element object) {
		
		GameAnimation gameAnimation = null;
		
		String animType = object.getChildByName("animType").getText();
		int posX = Integer.parseInt(object.getChildByName("posX").getText());
		int posY = Integer.parseInt(object.getChildByName("posY").getText());
		// Only "true", in any letter case, mirrors the animation; text such as "yes" or "1" leaves
		// it unmirrored.
		boolean mirror = object.getChildByName("mirror").getText().equalsIgnoreCase("true");
		int angle = Integer.parseInt(object.getChildByName("angle").getText());
		String id = object.getChildByName("id").getText();
		String state = object.getChildByName("state").getText();
		
		if (GameAnimationType.BUBBLE_LARGE.equalsIgnoreCase(animType)) {
			gameAnimation = new GreenBubblesLarge(id, posX, posY, mirror, angle);
		} else if (GameAnimationType.BUBBLE_SMALL.equalsIgnoreCase(animType)) {
			gameAnimation = new GreenBubblesSmall(id, posX, posY, mirror, angle);
		} else if (GameAnimationType.LASER_EMITTER.equalsIgnoreCase(animType)) {
			gameAnimation = new LaserDoorEmitter(id, posX, posY, mirror, angle);
		} else if (GameAnimationType.LASER_RECEIVER.equalsIgnoreCase(animType)) {
			gameAnimation = new LaserDoorReceiver(id, posX, posY, mirror, angle);
		} else if (GameAnimationType.LURKING_EYES.equalsIgnoreCase(animType)) {
			gameAnimation = new LurkingEyes(id, posX, posY, mirror, angle);
		} else if (GameAnimationType.FLYING_LADYBUG.equalsIgnoreCase(animType)) {
			// FlyingLadybug takes the id as its last constructor argument, while the other
			// animation classes take it first.
			gameAnimation = new FlyingLadybug(posX, posY, mirror, angle, id);
		} else if (GameAnimationType.SPROCKETS.equalsIgnoreCase(animType)) {
			gameAnimation = new Sprockets(id, posX, posY, mirror, angle);
		} else if (GameAnimationType.FLY.equalsIgnoreCase(animType)) {
			// Only this branch reads "flyName", so that child is needed just for fly animations.
			String flyName = object.getChildByName("flyName").getText();
			gameAnimation = new FlyAnimation(id, flyName, posX, posY, mirror, angle);
		} else if (GameAnimationType.ZED.equalsIgnoreCase(animType)) {
			gameAnimation = new ZedAnimation(id, posX, posY, mirror, angle);
		}
		
		// mapToState gives INACTIVE only for "inactive" in any case; empty, null or unknown text
		// gives ACTIVE.
		gameAnimation.setState(GameObjectState.mapToState(state));
		
		XmlReader.Element objectElements = object.getChildByName("events");
		
		if (objectElements != null) {
			
			// Only the ACTIVATION list is kept, so events of other types parsed from the same
			// element are dropped. Without an "events" child the animation keeps the empty list
			// that GameObject's constructor creates.
			Map<EventType, List<GameEvent>> allEvents = XMLHelper.getGameEvents(objectElements);
			List<GameEvent> activationEvents = allEvents.get(EventType.ACTIVATION);
			gameAnimation.setActivationEvents(activationEvents);
			
		}
		
		return gameAnimation;
		
	}
	
}
