/*
 * Plays the zed entry from GraphicContainer on a 120 by 120 texture with 0.05 second frames, and
 * its timer starts at zero so all instances stay in step.
 */
package com.valdeno.level.model.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.valdeno.level.model.GameAnimation;
import com.valdeno.util.GraphicContainer;

public class ZedAnimation extends GameAnimation {

    public ZedAnimation(String id, float posX, float posY, boolean mirror, int angle) {
        super(id, posX, posY, mirror, angle);
        this.textureDimenstionX = 120;
        this.textureDimenstionY = 120;
        this.animTimer = 0;
    }

    @Override
    public Animation getAnimation() {
        return GraphicContainer.getInstance().getAnimation("zed");
    }

    public final static float animationFrameDuration = 0.05f;
}
