/*
 * A rock wall that a fly with the ROCK_CRUSHER skill breaks through repeated hits, or an
 * unbreakable wall when built with the SPECIAL door state. A breakable door starts closed at one
 * hit. Each time the fly's center enters the sensor with its action active, it adds a hit, plays a
 * WallCrack sound numbered from the count and locks the door. At four hits, update opens the door.
 * Activation toggles between ACTIVE and INACTIVE, except that an active unbreakable door is turned
 * into a closed breakable one.
 */
package com.valdeno.level.model.doors;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.valdeno.level.model.Door;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.GameObject;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.SoundsContainer;

public class RockDoor extends Door {

    public RockDoor(String id, float posX, float posY, int angle, Rectangle doorBounds, Rectangle sensorBounds,
            boolean mirror, boolean unbreakable) {
        super(id, posX, posY, angle, mirror);
        this.textureDimenstionX = 100;
        this.textureDimenstionY = 200;
        this.crackSound = 1;

        // An unbreakable door keeps NUMBER_OF_HITS at 0 and has no closed state until activation
        // converts it.
        if(unbreakable) {
            setDoorState(DoorState.SPECIAL);
        } else {
            NUMBER_OF_HITS = 1;
            setClosed();
        }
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
        // SPECIAL shows the intact closed sprite, a breakable closed door shows the cracked one,
        // and any other state shows the open sprite.
        return getDoorState().equals(DoorState.SPECIAL) ? GraphicContainer.getInstance().getSprite(CODE_CLOSE) :
                isClosed() ? GraphicContainer.getInstance().getSprite(CODE_CRACKED)
                : GraphicContainer.getInstance().getSprite(CODE_OPEN);
    }

    @Override
    public void checkToOpen(Fly fly) {
        // A SPECIAL door ignores flies completely until handleActivation converts it.
        if(getDoorState().equals(DoorState.SPECIAL)) {
            return;
        }
        // flyEnteredArea limits each visit to one hit: the fly has to leave the sensor before
        // another hit can count.
        if (sensorBounds.contains(fly.getPosCenter().x, fly.getPosCenter().y) && !isOpen() && !flyEnteredArea
                && fly.hasSkill(Fly.Skill.ROCK_CRUSHER) && fly.getActionMode().isActive()) {

            NUMBER_OF_HITS = NUMBER_OF_HITS < NUMBER_OF_FRAMES ? NUMBER_OF_HITS + 1 : NUMBER_OF_HITS;
            setOpening();
            setLocked(true);
            flyEnteredArea = true;
            // The sound index is the count minus one, so three hits take the count from 1 to 4 and
            // play WallCrack1, WallCrack2 and WallCrack3.
            SoundsContainer.getInstance().playSound("WallCrack" + (NUMBER_OF_HITS - 1));
        } else if (flyEnteredArea && !sensorBounds.contains(fly.getPosCenter().x, fly.getPosCenter().y)) {
            flyEnteredArea = false;
        }
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        if (NUMBER_OF_HITS == NUMBER_OF_FRAMES && !isOpen()) {
            setOpened();
        }
        
        // The timer follows the hit count, so a fresh breakable door sits at 1 × 0.05 = 0.05
        // seconds and a SPECIAL door stays at 0.
        this.animTimer = NUMBER_OF_HITS * animationFrameDuration;
    }
    
    @Override
    public void handleActivation(){
    	// The SPECIAL check here matters: without it, an active unbreakable door would only go
    	// inactive and never reach the conversion branch below.
    	if(getState().equals(GameObject.GameObjectState.ACTIVE) && !getDoorState().equals(DoorState.SPECIAL)){
    		setState(GameObject.GameObjectState.INACTIVE);
    	} else if(getState().equals(GameObject.GameObjectState.INACTIVE)){
    		setState(GameObject.GameObjectState.ACTIVE);
    	} else if(getState().equals(GameObject.GameObjectState.ACTIVE) && getDoorState().equals(DoorState.SPECIAL)){
    	    // Conversion repeats the constructor's breakable start: closed, with one hit counted.
    	    setClosed();
    	    NUMBER_OF_HITS = 1;
    	}
    }

    private int NUMBER_OF_HITS = 0;

    private boolean flyEnteredArea = false;

    private int crackSound;

    public static final String CODE_OPEN = "rockdooropen";

    public static final String CODE_CLOSE = "rockdoorclose";
    
    public static final String CODE_CRACKED = "rockdoorcracked";

    private static final int NUMBER_OF_FRAMES = 4;

    public final static float animationFrameDuration = 0.05f;
}
