/*
 * Purple variant of Ladybug that, for each state, chooses the purple blink, cry or rescued
 * animation from GraphicContainer, using the "P" suffix. The final branch falls back to the blink
 * animation.
 */
package com.valdeno.level.model.pickups;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.valdeno.util.GraphicContainer;

public class LadybugPurple extends Ladybug {
	
	public LadybugPurple(String id, float posX, float posY) {
		super(id, posX, posY);
	}

	public Animation getAnimation() {
		return
			currentState.equals(LadyBugState.BLINK)?(GraphicContainer.getInstance().getAnimation("ladybugBlinkP")):
			(currentState.equals(LadyBugState.CRY)?(GraphicContainer.getInstance().getAnimation("ladybugCryP")):
				(currentState.equals(LadyBugState.RESCUE)?(GraphicContainer.getInstance().getAnimation("ladybugRescuedP")):GraphicContainer.getInstance().getAnimation("ladybugBlinkP")));
	}

}
