/*
 * A door that a fly with the PLANT_EATER skill chews open. Each press of the fly's action mode
 * while its center is inside the sensor counts one bite, and once NUMBER_OF_FRAMES bites are
 * reached, update marks the door opened. The eatingInProgress flag makes a held action count only
 * once. The animation timer is set from the bite count rather than from elapsed time, so the
 * opening animation advances one frame per bite.
 */
package com.valdeno.level.model.doors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.valdeno.level.model.Door;
import com.valdeno.level.model.Fly;
import com.valdeno.util.GraphicContainer;

public class PlantDoor extends Door {

    private boolean eatingInProgress;

    public PlantDoor(String id, float posX, float posY, int angle, Rectangle doorBounds, Rectangle sensorBounds,
            boolean mirror) {
        super(id, posX, posY, angle, mirror);
        this.textureDimenstionX = 100;
        this.textureDimenstionY = 200;
        setClosed();
        this.sensorBounds = sensorBounds;
        this.doorBounds = doorBounds;
    }

    @Override
    public Animation getAnimation() {
        return isOpening() ? GraphicContainer.getInstance().getAnimation(CODE_OPEN)
                : isClosing() ? GraphicContainer.getInstance().getAnimation(CODE_CLOSE) : null;
    }

    @Override
    public Sprite getStaticSprite() {
        return isClosed() ? GraphicContainer.getInstance().getSprite(CODE_CLOSE)
                : GraphicContainer.getInstance().getSprite(CODE_OPEN);
    }

    @Override
    public void checkToOpen(Fly fly) {
        if (sensorBounds.contains(fly.getPosCenter().x, fly.getPosCenter().y) && !isOpen()
                && fly.hasSkill(Fly.Skill.PLANT_EATER) && fly.getActionMode().isActive() && !eatingInProgress) {

            // The bite count saturates at NUMBER_OF_FRAMES, going 0, 1, 2, 3 and then staying at
            // 3.
            NUMBER_OF_HITS = NUMBER_OF_HITS < NUMBER_OF_FRAMES ? NUMBER_OF_HITS + 1 : NUMBER_OF_HITS;
            Gdx.app.log("3flys", "Fuzzi eating door..");
            // The first bite switches the door to opening and locks it; later bites only raise the
            // count.
            if (!isOpening()) {
                setOpening();
                setLocked(true);
            }
            eatingInProgress = true;
        } else if (sensorBounds.contains(fly.getPosCenter().x, fly.getPosCenter().y) && !isOpen()
                && fly.hasSkill(Fly.Skill.PLANT_EATER) && !fly.getActionMode().isActive() && eatingInProgress) {

            eatingInProgress = false;
        }
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // At 3 bites the door opens on the following update, not at the bite itself.
        if (NUMBER_OF_HITS == NUMBER_OF_FRAMES && !isOpen()) {
            setOpened();
        }

        // This overwrites whatever super.update did to the timer; for example, 2 bites give 2 ×
        // 0.05 = 0.1 seconds, which pins the displayed frame.
        this.animTimer = NUMBER_OF_HITS * animationFrameDuration;
    }

    private int NUMBER_OF_HITS = 0;

    public static final String CODE_OPEN = "plantdooropen";

    public static final String CODE_CLOSE = "plantdoorclose";

    private static final int NUMBER_OF_FRAMES = 3;

    public final static float animationFrameDuration = 0.05f;
}
