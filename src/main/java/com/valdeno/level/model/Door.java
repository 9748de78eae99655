/*
 * Base for doors that move between OPEN, CLOSED, OPENING, CLOSING and SPECIAL states. A door
 * starts locked with no state set. checkToUnlock unlocks it and sets CLOSED once KeyChain reports
 * its id. Subclasses decide opening in checkToOpen and supply the animation and static sprite,
 * timed by animTimer and stateTime from update. Once the door is OPEN, its activation events are
 * copied into the shared map a single time.
 */
package com.valdeno.level.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.valdeno.level.event.GameEvent;

import java.util.HashMap;

public abstract class Door extends GameObject {

    public float stateTime = 0f;
    public float scaleX = 1f;
    public boolean loopAnimation = false;
    public float animTimer;
    public int textureDimenstionX;
    public int textureDimenstionY;
    public Vector2 pos = new Vector2();
    public final int angle;
    public boolean mirror;
    protected Rectangle sensorBounds;
    protected Rectangle doorBounds;
    protected boolean lockAtOpenPosition;
    private boolean locked;
    /**
     * Null until a setter runs; the state queries compare as DoorState.X.equals(doorState), so a
     * null state reads as false everywhere there.
     */
    private DoorState doorState;

    public Door(final String id,
                final float posX,
                final float posY,
                final int angle,
                final boolean mirror) {
        super(id);
        this.pos.x = posX;
        this.pos.y = posY;
        // Doors start locked; any state setter except setClosed clears the lock.
        this.locked = true;
        this.angle = angle;
        this.mirror = mirror;
    }

    public boolean canPass() {
        return DoorState.OPEN.equals(doorState);
    }

    public void setClosed() {
        this.doorState = DoorState.CLOSED;
    }

    public void setClosing() {
        // animTimer restarts at zero, so the closing move is timed from its start; setOpening does
        // the same.
        this.doorState = DoorState.CLOSING;
        locked = false;
        animTimer = 0f;
    }

    public void setOpened() {
        this.doorState = DoorState.OPEN;
        locked = false;
    }

    public void setOpening() {
        this.doorState = DoorState.OPENING;
        locked = false;
        animTimer = 0;
    }

    /**
     * Returns if animation of opening or closing of a door is running.
     * @return true while the door is opening or closing
     */
    public boolean isDoorMoving() {
        return DoorState.OPENING.equals(doorState) || DoorState.CLOSING.equals(doorState);
    }

    public boolean isClosing() {
        return DoorState.CLOSING.equals(doorState);
    }

    public boolean isOpen() {
        return DoorState.OPEN.equals(doorState);
    }

    public boolean isClosed() {
        return DoorState.CLOSED.equals(doorState);
    }

    public boolean isOpening() {
        return DoorState.OPENING.equals(doorState);
    }

    public void setLocked(final boolean locked) {
        this.locked = locked;
    }

    /**
     * Both timers advance every update, but only animTimer is reset on state changes.
     */
    public void update(final float delta) {
        animTimer += delta;
        stateTime += delta;
    }

    /**
     * Returns true only on the call that performs the unlock; after that the door is unlocked and
     * later calls return false.
     */
    public boolean checkToUnlock() {
        boolean unlocked = false;
        if (KeyChain.getInstance().doorIsUnlocked(this.getId()) && locked) {
            Gdx.app.log("3flys", "Unlocked door " + this.getId());
            locked = false;
            setClosed();
            unlocked = true;
        }
        return unlocked;
    }

    public abstract void checkToOpen(final Fly target);

    /**
     * Requires doorState to be set, since equals is called on it directly. Copies events only once
     * the door is OPEN, and only once.
     */
    @Override
    public void transferEvents(final HashMap<String, GameEvent> activationEvents) {
        // transfer events once when the door is open
        if (doorState.equals(DoorState.OPEN) && !isEventsTransferred()) {
            // add all new events to big map
            for (GameEvent event : getActivationEvents()) {
                activationEvents.put(event.getTargetObjectId(), event);
            }
            this.setEventsTransferred(true);
        } else {
            return;
        }
    }

    public boolean isLocked() {
        return locked;
    }

    public enum DoorState {OPEN, CLOSED, OPENING, CLOSING, SPECIAL}

    public abstract Animation getAnimation();

    public abstract Sprite getStaticSprite();

    @Override
    public void handleBehaviourEvent() {

    }

    public DoorState getDoorState() {
        return doorState;
    }

    /**
     * Sets the state alone, leaving the lock and animTimer unchanged; it is the only shown way to
     * reach SPECIAL.
     */
    public void setDoorState(final DoorState doorState) {
        this.doorState = doorState;
    }
}
