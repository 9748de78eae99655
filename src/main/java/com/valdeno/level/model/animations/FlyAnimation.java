/*
 * A 100 by 100 decorative animation that takes its frames from the named fly's idle animation in
 * FlysContainer, looking it up again on every getAnimation call.
 */
package com.valdeno.level.model.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.valdeno.level.model.GameAnimation;
import com.valdeno.util.FlysContainer;

public class FlyAnimation extends GameAnimation {

    private String flyName;

    public FlyAnimation(String id, String flyName, float posX, float posY, boolean mirror, int angle) {
        super(id, posX, posY, mirror, angle);
        this.textureDimenstionX = 100;
        this.textureDimenstionY = 100;
        // A zero start puts every instance on its first frame at the same moment.
        this.animTimer = 0;
        this.flyName = flyName;
    }

    @Override
    public Animation getAnimation() {
        return FlysContainer.getInstance().getFlyContainer(flyName).getFlyIdle();
    }

    public final static float animationFrameDuration = 0.05f;
}
