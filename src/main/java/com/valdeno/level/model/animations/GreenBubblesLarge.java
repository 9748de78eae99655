/*
 * A 40 by 40 decorative animation that plays the bubblelarge entry from GraphicContainer with 0.1
 * second frames.
 */
package com.valdeno.level.model.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.valdeno.level.model.GameAnimation;
import com.valdeno.util.GraphicContainer;

public class GreenBubblesLarge extends GameAnimation {

    public GreenBubblesLarge(String id, float posX, float posY, boolean mirror, int angle) {
        super(id, posX, posY, mirror, angle);
        this.textureDimenstionX = 40;
        this.textureDimenstionY = 40;
        // A random start in [0, 1) seconds offsets the timer, so several bubbles placed together
        // do not animate in step.
        this.animTimer = (float) Math.random();
    }

    @Override
    public Animation getAnimation() {
        return GraphicContainer.getInstance().getAnimation("bubblelarge");
    }

    public final static float animationFrameDuration = 0.1f;
}
