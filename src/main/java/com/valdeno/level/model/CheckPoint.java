/*
 * Trigger area that records a spawn point for each fly that reaches it. isEntered fires once per
 * fly name whose center lies inside the rectangle. It sets that fly's spawn position, plays a
 * sound and starts a short animation. While the animation runs, transferEvents copies the
 * checkpoint's activation events into a shared map once, keyed by target id.
 */
package com.valdeno.level.model;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.valdeno.level.event.GameEvent;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.SoundsContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckPoint extends GameObject {

    public static final String CHECKPOINT = "checkpoint";
    /**
     * 22 frames at 0.03 s give an animation of 0.66 s, which update uses as its cutoff.
     */
    public static final float animationFrameDuration = 0.03f;
    public float animTimer;
    private boolean playAnimation;
    private Rectangle position;
    private Vector2 spawnPos;
    /**
     * Names of flies that already triggered this checkpoint, so each fly name triggers it at most
     * once.
     */
    private List<String> reached;

    public CheckPoint(final String id,
                      final int x,
                      final int y,
                      final int sx,
                      final int sy,
                      final int width,
                      final int height) {
        super(id);
        this.position = new Rectangle(x, y, width, height);
        this.spawnPos = new Vector2(sx, sy);
        this.reached = new ArrayList<>();
    }

    public boolean isEntered(final Fly fly) {
        // True only on the call where a new fly enters; later calls while inside, or from the same
        // fly, return false.
        boolean entered = true;
        if (this.position.contains(fly.getPosCenter().x, fly.getPosCenter().y) &&
                !reached.contains(fly.getFlyName())) {

            reached.add(fly.getFlyName());
            fly.setSpawnPosition(spawnPos);
            SoundsContainer.getInstance().playSound("OK_SOUND");
            playAnimation = true;
        } else {
            entered = false;
        }
        return entered;
    }

    public void update(final float delta) {
        if (playAnimation) {
            animTimer += delta;
            // Stops the animation once more than 0.66 s have passed and rewinds the timer for the
            // next entry.
            if (animTimer > (animationFrameDuration * 22)) {
                playAnimation = false;
                animTimer = 0f;
            }
        }
    }

    public Animation getAnimation() {
        return GraphicContainer.getInstance().getAnimation(CHECKPOINT);
    }

    public Rectangle getPosition() {
        return position;
    }

    public Vector2 getSpawnPos() {
        return spawnPos;
    }

    @Override
    public void handleBehaviourEvent() {

    }

    /**
     * Events are copied only during the 0.66 s animation window after an entry and only once
     * overall. A later event with the same target id replaces an earlier one in the map.
     */
    @Override
    public void transferEvents(final HashMap<String, GameEvent> activationEvents) {
        // transfer events once after the checkpoint is reached by a fly
        if (playAnimation && !isEventsTransferred()) {
            // add all new events to big map
            for (GameEvent event : getActivationEvents()) {
                activationEvents.put(event.getTargetObjectId(), event);
            }
            this.setEventsTransferred(true);
        } else {
            return;
        }
    }

    public boolean isPlayAnimation() {
        return playAnimation;
    }
}
