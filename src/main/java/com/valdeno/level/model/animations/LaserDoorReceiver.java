/*
 * Plays the laserdoorreceiver entry from GraphicContainer on a 100 by 100 texture with 0.05 second
 * frames, and its timer starts at zero so every instance begins on the same frame.
 */
package com.valdeno.level.model.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.valdeno.level.model.GameAnimation;
import com.valdeno.util.GraphicContainer;

public class LaserDoorReceiver extends GameAnimation {

    public LaserDoorReceiver(String id, float posX, float posY, boolean mirror, int angle) {
        super(id, posX, posY, mirror, angle);
        this.textureDimenstionX = 100;
        this.textureDimenstionY = 100;
        this.animTimer = 0;
    }

    @Override
    public Animation getAnimation() {
        return GraphicContainer.getInstance().getAnimation("laserdoorreceiver");
    }

    public final static float animationFrameDuration = 0.05f;
}
