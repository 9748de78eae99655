/*
 * Plays the lurkingeyes entry from GraphicContainer on a 150 by 150 texture with 0.08 second
 * frames.
 */
package com.valdeno.level.model.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.valdeno.level.model.GameAnimation;
import com.valdeno.util.GraphicContainer;

public class LurkingEyes extends GameAnimation {

    public LurkingEyes(String id, float posX, float posY, boolean mirror, int angle) {
        super(id, posX, posY, mirror, angle);
        // A random offset in [0, 1) seconds keeps several pairs of eyes from blinking in step.
        this.animTimer = (float) Math.random();
        this.textureDimenstionX = 150;
        this.textureDimenstionY = 150;
    }

    @Override
    public Animation getAnimation() {
        return GraphicContainer.getInstance().getAnimation("lurkingeyes");
    }

    public final static float animationFrameDuration = 0.08f;
}
