/*
 * A 42 by 42 decorative animation that plays the shared flyingladybug entry from GraphicContainer
 * with 0.05 second frames, starting with its timer at zero.
 */
package com.valdeno.level.model.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.valdeno.level.model.GameAnimation;
import com.valdeno.util.GraphicContainer;

public class FlyingLadybug extends GameAnimation {

    public FlyingLadybug(float posX, float posY, boolean mirror, int angle, String id) {
        super(id, posX, posY, mirror, angle);
        this.textureDimenstionX = 42;
        this.textureDimenstionY = 42;
        this.animTimer = 0;
    }

    @Override
    public Animation getAnimation() {
        return GraphicContainer.getInstance().getAnimation("flyingladybug");
    }

    public final static float animationFrameDuration = 0.05f;
}
