package com.valdeno.level.event;

/**
 * Class for holding the data of an event {@link EventType} which will switch object states.
 */
public abstract class GameEvent {

    private final String targetObjectId;

    public GameEvent(final String targetObjectId) {
        this.targetObjectId = targetObjectId;
    }

    public String getTargetObjectId() {
        return targetObjectId;
    }

    /**
     * getName gives the lower-case form of each type.
     */
    public enum EventType {
        ACTIVATION("activation"),
        BEHAVIOUR("behaviour");

        private String type;

        EventType(final String type) {
            this.type = type;
        }

        public String getName() {
            return type;
        }
    }
}
