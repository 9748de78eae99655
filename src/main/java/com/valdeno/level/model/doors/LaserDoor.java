/*
 * A laser barrier door that starts in the closing state, loops its single laserdoor animation and
 * draws at double horizontal scale. While it is not open, a fly whose center enters the sensor
 * rectangle is killed with the BLUE death code and the ELECTRIC sound. Flies that are dead,
 * spawning or idle are exempt. Otherwise, once ActivatedObjects holds a key for this door's id,
 * the door switches straight to opened, is held open and consumes the key.
 */
package com.valdeno.level.model.doors;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.valdeno.level.model.ActivatedObjects;
import com.valdeno.level.model.Door;
import com.valdeno.level.model.Fly;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.SoundsContainer;

public class LaserDoor extends Door {

    public LaserDoor(String id, float posX, float posY, int angle, Rectangle doorBounds, Rectangle sensorBounds,
            boolean mirror) {
        super(id, posX, posY, angle, mirror);
        this.textureDimenstionX = 120;
        this.textureDimenstionY = 100;
        setClosing();
        this.loopAnimation = true;
        this.sensorBounds = sensorBounds;
        this.doorBounds = doorBounds;
        this.scaleX = 2;
    }

    @Override
    public Animation getAnimation() {
        return GraphicContainer.getInstance().getAnimation("laserdoor");
    }

    @Override
    public Sprite getStaticSprite() {
        // There is no static image: this door is drawn only through its looping animation.
        return null;
    }

    @Override
    public void checkToOpen(Fly fly) {
        // The kill branch is checked first, so if a key is present while a live fly stands in the
        // beam, the key is not consumed on that call.
        if (sensorBounds.contains(fly.getPosCenter().x, fly.getPosCenter().y) && fly.getState() != Fly.FlyState.DEAD
                && fly.getState() != Fly.FlyState.SPAWN && fly.getState() != Fly.FlyState.IDLE && !isOpen()) {
            fly.setState(Fly.FlyState.DEAD);
            fly.setDeathCode(Fly.FlyDeathType.BLUE);
            SoundsContainer.getInstance().playSound("ELECTRIC");
        } else if (ActivatedObjects.getInstance().canUnlock(getId()) && !isOpening() && !isOpen()) {
            // The door skips any opening phase and goes directly to opened.
            setOpened();
            lockAtOpenPosition = true;
            ActivatedObjects.getInstance().removeKey(getId());
        }
    }

    @Override
    public void update(float delta) {
        super.update(delta);
    }

    public static final String CODE_CLOSE = "laserdoorclose";

    public final static float animationFrameDuration = 0.05f;
}
