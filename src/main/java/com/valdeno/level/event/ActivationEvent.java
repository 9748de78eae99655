/*
 * Game event that activates the object named by its target id.
 */
package com.valdeno.level.event;

public class ActivationEvent extends GameEvent {

    public ActivationEvent(final String targetObjectId) {
        super(targetObjectId);
    }
}
