/*
 * Red variant of Ladybug that, for each state, chooses the red blink, cry or rescued animation
 * from GraphicContainer, using the "R" suffix. The final branch falls back to the blink animation.
 */
package com.valdeno.level.model.pickups;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.valdeno.util.GraphicContainer;

public class LadybugRed extends Ladybug {
	
	public LadybugRed(String id, float posX, float posY) {
		super(id, posX, posY);
	}

	public Animation getAnimation() {
		return
			currentState.equals(LadyBugState.BLINK)?(GraphicContainer.getInstance().getAnimation("ladybugBlinkR")):
			(currentState.equals(LadyBugState.CRY)?(GraphicContainer.getInstance().getAnimation("ladybugCryR")):
				(currentState.equals(LadyBugState.RESCUE)?(GraphicContainer.getInstance().getAnimation("ladybugRescuedR")):GraphicContainer.getInstance().getAnimation("ladybugBlinkR")));
	}
}
