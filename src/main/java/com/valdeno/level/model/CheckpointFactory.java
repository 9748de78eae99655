package com.valdeno.level.model;

import com.badlogic.gdx.utils.XmlReader;
import com.valdeno.level.event.GameEvent;
import com.valdeno.util.XMLHelper;

import java.util.List;
import java.util.Map;

/**
 * Factory for creating {@link CheckPoint}s based on a xml loaded with libgdx {@link XmlReader}.
 */
public class CheckpointFactory {

    /**
     * Each listed child is required; a missing one gives a NullPointerException, and a non-integer
     * value throws NumberFormatException.
     */
    public static CheckPoint getCheckPoint(final XmlReader.Element element) {
        final String id = element.getChildByName("id").getText();
        final String state = element.getChildByName("state").getText();
        final int x = Integer.parseInt(element.getChildByName("posX").getText());
        final int y = Integer.parseInt(element.getChildByName("posY").getText());
        final int width = Integer.parseInt(element.getChildByName("width").getText());
        final int height = Integer.parseInt(element.getChildByName("height").getText());
        // spawn position of fly after reaching checkpoint
        final int sx = Integer.parseInt(element.getChildByName("spawnposX").getText());
        final int sy = Integer.parseInt(element.getChildByName("spawnposY").getText());

        CheckPoint cp = new CheckPoint(id, x, y, sx, sy, width, height);

        cp.setState(GameObject.GameObjectState.mapToState(state));
        final XmlReader.Element events = element.getChildByName("events");
        if (events != null) {
            Map<GameEvent.EventType, List<GameEvent>> allEvents = XMLHelper.getGameEvents(events);
            // Stores an empty list when the events element has no activation entries.
            cp.setActivationEvents(allEvents.get(GameEvent.EventType.ACTIVATION));
        }
        return cp;
    }
}
