/*
 * Works like FlyButton, with lever sprite keys and type "lever". The fly's centre entering
 * objectBounds flips the lever once per entry, tracked by the inherited entered-area flag, and a
 * telekinesis action of "azizi" can flip it as well. Every flip adds keyCode to ActivatedObjects
 * and plays the "button" sound. Only switching on copies the connected switch ids into the set
 * passed by the caller.
 */
package com.valdeno.level.model.switchobjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.valdeno.level.model.ActivatedObjects;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.SwitchObject;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.SoundsContainer;

import java.util.Set;

/**
 * Lever - switches and unswitches each time a fly enters its area, same as
 * Button. Handles activation by key code, by using ActivatedObjects object.
 * Handles telekinesis key activation. 
 * 
 */
public class FlyLever extends SwitchObject {

	public static final String CODE_ON = "lever_ON";
	public static final String CODE_OFF = "lever_OFF";

	public FlyLever(String id, float posX, float posY, boolean mirror,
			boolean pressed, float angle, String keyCode, Rectangle objectBounds,
			Set<String> connectedSwitches) {
		
		super(id, posX, posY, mirror, pressed, angle, objectBounds, keyCode, connectedSwitches);
		type = "lever";
		
	}
	
	@Override
	public void buttonPressed(Fly fly, Set<String> connectedSwitches) {
		if (objectBounds.contains(fly.getPosCenter().x, fly.getPosCenter().y)) {
			// The entered-area flag gates both branches, so staying inside the bounds across calls
			// flips the lever only once.
			if (!activated && !isFlyEnteredArea()) {
				activated = true;
				ActivatedObjects.getInstance().addKey(keyCode);
				SoundsContainer.getInstance().playSound("button");
				if (getConnectedSwitches() != null) {
					connectedSwitches.addAll(getConnectedSwitches());
				}
				Gdx.app.log("3flys", "pressed: " + getId());
			} else if (activated && !isFlyEnteredArea()) {
				// Switching off still adds keyCode, because every flip is reported the same way;
				// connected switches are passed on only when switching on.
				activated = false;
				ActivatedObjects.getInstance().addKey(keyCode);
				SoundsContainer.getInstance().playSound("button");
				Gdx.app.log("3flys", "unpressed: " + getId());
			}
			// Cleared only once the centre is outside the bounds, which re-arms the lever for the
			// next entry.
			setFlyEnteredArea(true);
		} else if (!objectBounds.contains(fly.getPosCenter().x,
				fly.getPosCenter().y) && isFlyEnteredArea()) {
			setFlyEnteredArea(false);
		}
		
		// Called after the area check, so both checks can run in the same call.
		this.buttonActivatedByTelekinesis(fly, connectedSwitches);
	}
	
	private void buttonActivatedByTelekinesis(Fly fly, Set<String> connectedSwitches) {
		if (fly.getFlyName().equals("azizi")) {
			if (fly.getActionMode().isExecuting()) {
				// Every condition must hold: named fly executing its action, both power rectangles
				// non-null and containing the lever's pos, and the id not yet in processed
				// objects.
				if (!activated && 
						fly.getActionMode().getPowerDestination() != null &&
								fly.getActionMode().getPowerArea() != null &&
								!fly.getActionMode().getProcessedObjects().contains(this.getId()) &&
								fly.getActionMode().getPowerDestination().contains(pos.x, pos.y) &&
								fly.getActionMode().getPowerArea().contains(pos.x, pos.y)) {
					
					activated = true;
					ActivatedObjects.getInstance().addKey(keyCode);
					SoundsContainer.getInstance().playSound("button");
					if (getConnectedSwitches() != null) {
						connectedSwitches.addAll(getConnectedSwitches());
					}
					// Adding the id to processed objects makes the next call skip both branches
					// while it remains in that set.
					fly.getActionMode().getProcessedObjects().add(this.getId());
					Gdx.app.log("3flys", "pressed: " + getId());
				} else if (activated && 
						fly.getActionMode().getPowerDestination() != null &&
								fly.getActionMode().getPowerArea() != null &&
								!fly.getActionMode().getProcessedObjects().contains(this.getId()) &&
								fly.getActionMode().getPowerDestination().contains(pos.x, pos.y) &&
								fly.getActionMode().getPowerArea().contains(pos.x, pos.y)) {
					activated = false;
					ActivatedObjects.getInstance().addKey(keyCode);
					SoundsContainer.getInstance().playSound("button");
					fly.getActionMode().getProcessedObjects().add(this.getId());
					Gdx.app.log("3flys", "unpressed: " + getId());
				}
			}
		}
	}

	@Override
	public Sprite getSprite() {
		return activated ? GraphicContainer.getInstance().getSprite(
				CODE_ON) : GraphicContainer.getInstance().getSprite(CODE_OFF);
	}

	@Override
	public void handleConnectedObjects() {
		// Adds keyCode without changing activated or playing a sound.
		Gdx.app.log("3flys", "Connected objects: " + keyCode + " for " + getId());
		ActivatedObjects.getInstance().addKey(keyCode);
	}

}
