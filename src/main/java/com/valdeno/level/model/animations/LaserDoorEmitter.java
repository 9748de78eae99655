/*
 * Plays the laserdoorbase entry from GraphicContainer on a 150 by 100 texture with 0.05 second
 * frames, and always starts from the first frame because its timer starts at zero.
 */
package com.valdeno.level.model.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.valdeno.level.model.GameAnimation;
import com.valdeno.util.GraphicContainer;

public class LaserDoorEmitter extends GameAnimation {

    public LaserDoorEmitter(String id, float posX, float posY, boolean mirror, int angle) {
        super(id, posX, posY, mirror, angle);
        this.textureDimenstionX = 150;
        this.textureDimenstionY = 100;
        this.animTimer = 0;
    }

    @Override
    public Animation getAnimation() {
        return GraphicContainer.getInstance().getAnimation("laserdoorbase");
    }

    public final static float animationFrameDuration = 0.05f;
}
