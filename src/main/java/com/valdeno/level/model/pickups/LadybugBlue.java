/*
 * Blue variant of Ladybug that, for each state, chooses the blue blink, cry or rescued animation
 * from GraphicContainer, using the "B" suffix. The final branch falls back to the blink animation.
 */
package com.valdeno.level.model.pickups;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.valdeno.util.GraphicContainer;

public class LadybugBlue extends Ladybug {
	
	public LadybugBlue(String id, float posX, float posY) {
		super(id, posX, posY);
	}
	
	public Animation getAnimation() {
		return
			currentState.equals(LadyBugState.BLINK)?(GraphicContainer.getInstance().getAnimation("ladybugBlinkB")):
			(currentState.equals(LadyBugState.CRY)?(GraphicContainer.getInstance().getAnimation("ladybugCryB")):
				(currentState.equals(LadyBugState.RESCUE)?(GraphicContainer.getInstance().getAnimation("ladybugRescuedB")):GraphicContainer.getInstance().getAnimation("ladybugBlinkB")));
	}


}
