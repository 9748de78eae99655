/*
 * A plate that only switches on: the first entry of a fly's centre into its bounds, or a
 * telekinesis action of "azizi" covering its position, sets activated and adds keyCode through
 * addSingleUseKeys instead of addKey. No code path clears activated, so later entries and actions
 * leave it unchanged. As with the button, the entered-area flag is set on entry and cleared on
 * exit.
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
 * The object is used to trigger other objects. When a fly steps on it (or it
 * is hit by telekinesis) it becomes 'activated' and stays activated, adding
 * its key code as a single use key. Two textures present - OFF and ON.
 * 
 */
public class PressurePlate extends SwitchObject {

	/**
	 * Same sprite keys as FlyButton, so the plate draws with the button images.
	 */
	public static final String CODE_ON = "button_ON";
	public static final String CODE_OFF = "button_OFF";

	public PressurePlate(String id, float posX, float posY, boolean mirror,
			boolean pressed, float angle, String keyCode, Rectangle objectBounds,
			Set<String> connectedSwitches) {
		super(id, posX, posY, mirror, pressed, angle, objectBounds, keyCode,
				connectedSwitches);
		type = "pressureplate";
	}

	@Override
	public void buttonPressed(Fly fly, Set<String> connectedSwitches) {
		if (objectBounds.contains(fly.getPosCenter().x, fly.getPosCenter().y)) {
			// There is no unpress branch; once activated is true, entering again only sets the
			// flag.
			if (!activated && !isFlyEnteredArea()) {
				activated = true;
				// Uses the single-use key list of ActivatedObjects, whereas the button and lever
				// use addKey.
				ActivatedObjects.getInstance().addSingleUseKeys(keyCode);
				SoundsContainer.getInstance().playSound("button");
				if (getConnectedSwitches() != null) {
					connectedSwitches.addAll(getConnectedSwitches());
				}
				Gdx.app.log("3flys", "pressed: " + getId());
			}
			setFlyEnteredArea(true);
		} else if (!objectBounds.contains(fly.getPosCenter().x,
				fly.getPosCenter().y) && isFlyEnteredArea()) {
			setFlyEnteredArea(false);
		}

		this.buttonActivatedByTelekinesis(fly, connectedSwitches);
	}

	private void buttonActivatedByTelekinesis(Fly fly,
			Set<String> connectedSwitches) {
		if (fly.getFlyName().equals("azizi")) {
			if (fly.getActionMode().isExecuting()) {
				// Only the activation branch exists, so telekinesis cannot switch the plate off.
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
					ActivatedObjects.getInstance().addSingleUseKeys(keyCode);
					SoundsContainer.getInstance().playSound("button");
					if (getConnectedSwitches() != null) {
						connectedSwitches.addAll(getConnectedSwitches());
					}
					fly.getActionMode().getProcessedObjects().add(this.getId());
					Gdx.app.log("3flys", "pressed: " + getId());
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
		// Adds keyCode to the single-use keys again, matching how the plate reports activation.
		ActivatedObjects.getInstance().addSingleUseKeys(keyCode);
	}

}
