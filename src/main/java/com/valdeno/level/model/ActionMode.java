/*
 * Times a fly's special action: a cooldown gate, a fixed active phase, then an executed state.
 * init starts the phase only if inactive for more than TIMEOUT seconds. Per-frame update counts
 * the active duration down or the inactive timer up. When duration runs out, update ends the
 * phase, marks it executed, clears executing and the processed-object set, and restarts the
 * cooldown. The executing flag is only changed through setExecuting.
 */
package com.valdeno.level.model;

import com.badlogic.gdx.math.Rectangle;

import java.util.HashSet;
import java.util.Set;

public class ActionMode {
    /**
     * Seconds of inactivity required, strictly exceeded, before init can start the action.
     */
    private static final float TIMEOUT = 1;

    //did the action mode was entered
    private boolean active;
    //is execution of interactions is pending
    private boolean executing;
    //did execution finished
    private boolean executed;

    /**
     * Starts at 0, so the first init succeeds only after update has accumulated more than 1 s
     * while inactive.
     */
    private float inactiveTimer;
    // the area that should be used for interaction during the execution phase
    private Rectangle powerArea;
    // the target location of the power
    private Rectangle powerDestination;
    /**
     * init sets this to 0.5, so each active phase lasts 0.5 s of update time, about 31 frames at
     * 0.016 s.
     */
    private float duration = 0.1f;
    // objects interacted with during the execution phase
    private Set<String> processedObjects = new HashSet<>();

    public void update(final float delta) {
        if (active) {
            duration -= delta;
            if (duration <= 0) {
                duration = 0.5f;
                active = false;
                executed = true;
                executing = false;
                inactiveTimer = 0f;
                // Cleared so the next activation can interact with the same objects again.
                processedObjects.clear();
            }
        } else {
            inactiveTimer += delta;
        }
    }

    public void init() {

        if (!active && inactiveTimer > TIMEOUT) {
            duration = 0.5f;
            executed = false;
            active = true;
            inactiveTimer = 0f;
        }
    }

    public float getDuration() {
        return duration;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isExecuting() {
        return executing;
    }

    public boolean isExecuted() {
        return executed;
    }

    public void setExecuting(final boolean executing) {
        this.executing = executing;
    }

    public Rectangle getPowerDestination() {
        return powerDestination;
    }

    public void setPowerDestination(Rectangle powerDestination) {
        this.powerDestination = powerDestination;
    }

    public Rectangle getPowerArea() {
        return powerArea;
    }

    public void setPowerArea(Rectangle powerArea) {
        this.powerArea = powerArea;

    }

    /**
     * Returns the live set, so callers add processed objects directly into it.
     */
    public Set<String> getProcessedObjects() {
        return processedObjects;
    }
}
