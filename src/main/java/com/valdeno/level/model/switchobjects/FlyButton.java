/*
 * Toggles a button when a fly's centre enters its bounds, or when a telekinesis action of the fly
 * named "azizi" covers its position. buttonPressed runs the area check first, then always the
 * telekinesis check. Each toggle adds keyCode to the shared ActivatedObjects singleton and plays a
 * sound. Only a press copies this object's connected switches into the caller's set, and getSprite
 * chooses the image from the activated state.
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
 * It's a simple switch object - button. Each time a fly enters its area the
 * button toggles between pressed and unpressed, and its key code is added to
 * ActivatedObjects so that switchable objects can react to it. It can also be
 * toggled by telekinesis.
 * 
 */
public class FlyButton extends SwitchObject {

	/**
	 * Sprite keys looked up in GraphicContainer for the pressed and unpressed images;
	 * PressurePlate uses the same two keys.
	 */
	public static final String CODE_ON = "button_ON";
	public static final String CODE_OFF = "button_OFF";

	public FlyButton(String id, float posX, float posY, boolean mirror,
			boolean pressed, float angle, String keyCode, Rectangle objectBounds,
			Set<String> connectedSwitches) {
		super(id, posX, posY, mirror, pressed, angle, objectBounds, keyCode,
				connectedSwitches);
		type = "button";
	}

	@Override
	public void buttonPressed(Fly fly, Set<String> connectedSwitches) {
		// Example: the centre enters with activated false and the flag clear, so the button
		// presses and the flag is set; later calls while inside do nothing; leaving clears the
		// flag; the next entry unpresses.
		if (objectBounds.contains(fly.getPosCenter().x, fly.getPosCenter().y)) {
			if (!activated && !isFlyEnteredArea()) {
				activated = true;
				ActivatedObjects.getInstance().addKey(keyCode);
				SoundsContainer.getInstance().playSound("button");
				if (getConnectedSwitches() != null) {
					connectedSwitches.addAll(getConnectedSwitches());
				}
				Gdx.app.log("3flys", "pressed: " + getId());
			} else if (activated && !isFlyEnteredArea()) {
				activated = false;
				ActivatedObjects.getInstance().addKey(keyCode);
				SoundsContainer.getInstance().playSound("button");
				Gdx.app.log("3flys", "unpressed: " + getId());
			}
			// Set after either branch, so the fly must leave the bounds before it can toggle
			// again.
			setFlyEnteredArea(true);
		} else if (!objectBounds.contains(fly.getPosCenter().x,
				fly.getPosCenter().y) && isFlyEnteredArea()) {
			setFlyEnteredArea(false);
		}

		// Runs on every call, whether or not the fly is inside the bounds.
		this.buttonActivatedByTelekinesis(fly, connectedSwitches);
	}

	private void buttonActivatedByTelekinesis(Fly fly,
			Set<String> connectedSwitches) {
		if (fly.getFlyName().equals("azizi")) {
			if (fly.getActionMode().isExecuting()) {
				// Toggles only when both power rectangles exist and contain the button's pos point
				// (not its bounds), and this id is not yet in the action's processed set.
				if (!activated
						&& fly.getActionMode().getPowerDestination() != null
						&& fly.getActionMode().getPowerArea() != null
						&& !fly.getActionMode().getProcessedObjects()
								.contains(this.getId())
						&& fly.getActionMode().getPowerDestination()
								.contains(pos.x, pos.y)
						&& fly.getActionMode().getPowerArea()
								.contains(pos.x, pos.y)) {
					activated = true;
					ActivatedObjects.getInstance().addKey(keyCode);
					SoundsContainer.getInstance().playSound("button");
					if (getConnectedSwitches() != null) {
						connectedSwitches.addAll(getConnectedSwitches());
					}
					// Recording the id stops later calls from toggling the button again while the
					// id stays in that set.
					fly.getActionMode().getProcessedObjects().add(this.getId());
					Gdx.app.log("3flys", "pressed: " + getId());
				} else if (activated
						&& fly.getActionMode().getPowerDestination() != null
						&& fly.getActionMode().getPowerArea() != null
						&& !fly.getActionMode().getProcessedObjects()
								.contains(this.getId())
						&& fly.getActionMode().getPowerDestination()
								.contains(pos.x, pos.y)
						&& fly.getActionMode().getPowerArea()
								.contains(pos.x, pos.y)) {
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
		Gdx.app.log("3flys", "Connected objects: " + keyCode + " for " + getId());
		ActivatedObjects.getInstance().addKey(keyCode);
	}

}
