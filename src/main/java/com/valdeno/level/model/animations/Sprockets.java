/*
 * Plays the sprockets entry from GraphicContainer on an 80 by 80 texture with 0.05 second frames,
 * and every instance starts on its first frame because its timer starts at zero.
 */
package com.valdeno.level.model.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.valdeno.level.model.GameAnimation;
import com.valdeno.util.GraphicContainer;

public class Sprockets extends GameAnimation {

    public Sprockets(String id, float posX, float posY, boolean mirror, int angle) {
        super(id, posX, posY, mirror, angle);
        this.textureDimenstionX = 80;
        this.textureDimenstionY = 80;
        this.animTimer = 0;
    }

    @Override
    public Animation getAnimation() {
        return GraphicContainer.getInstance().getAnimation("sprockets");
    }

    public final static float animationFrameDuration = 0.05f;
}
