/*
 * Builds a Door from one XML level element. It reads the type name, placement and angle, then the
 * blocked rectangle, plus an optional sensor rectangle and mirror flag, and picks the concrete
 * door class by comparing the type name without regard to case. After construction it sets the
 * door's state from the element's state text. If an events child exists, it also attaches the
 * activation events that XMLHelper parses. Every door class receives the same constructor
 * arguments except RockDoor, which also takes an unbreakable flag.
 */
package com.valdeno.level.model;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.valdeno.level.event.GameEvent;
import com.valdeno.level.event.GameEvent.EventType;
import com.valdeno.level.model.GameObject.GameObjectState;
import com.valdeno.level.model.doors.LaserDoor;
import com.valdeno.level.model.doors.MechanicDoor;
import com.valdeno.level.model.doors.PlantDoor;
import com.valdeno.level.model.doors.RockDoor;
import com.valdeno.level.model.doors.SpikeDoor;
import com.valdeno.level.model.doors.SquidDoor;
import com.valdeno.level.model.doors.SteelDoor;
import com.valdeno.util.XMLHelper;

import java.util.List;
import java.util.Map;

public class DoorFactory {

    /**
     * Reads child elements by name, so doorType, posX, posY, angle, blockedArea, id and state must
     * be present, because getText is called on each result directly. Every numeric child must hold
     * integer text, or Integer.parseInt throws NumberFormatException.
     */
    public static Door getDoor(Element element) {
        Door door = null;

        String doorType;
        int posX;
        int posY;
        int angle;
        int x;
        int y;
        int width;
        int height;

        doorType = element.getChildByName("doorType").getText();
        posX = Integer.parseInt(element.getChildByName("posX").getText());
        posY = Integer.parseInt(element.getChildByName("posY").getText());
        angle = Integer.parseInt(element.getChildByName("angle").getText());

        Element attackArea = element.getChildByName("blockedArea");
        x = Integer.parseInt(attackArea.getChildByName("posX").getText());
        y = Integer.parseInt(attackArea.getChildByName("posY").getText());
        width = Integer.parseInt(attackArea.getChildByName("width").getText());
        height = Integer.parseInt(attackArea.getChildByName("height").getText());

        // Stays null when there is no sensorArea child, and that null is passed on to the door
        // constructor.
        Rectangle sensorBounds = null;
        Element sensorArea = element.getChildByName("sensorArea");

        if (sensorArea != null) {
            int sx = Integer.parseInt(sensorArea.getChildByName("posX").getText());
            int sy = Integer.parseInt(sensorArea.getChildByName("posY").getText());
            int swidth = Integer.parseInt(sensorArea.getChildByName("width").getText());
            int sheight = Integer.parseInt(sensorArea.getChildByName("height").getText());

            sensorBounds = new Rectangle(sx, sy, swidth, sheight);
        }

        // Defaults to false, and only the text true in any letter case sets it, so values such as
        // yes or 1 leave it false.
        boolean mirror = false;

        Element mirrorElement = element.getChildByName("mirror");
        if (mirrorElement != null) {
            mirror = mirrorElement.getText().equalsIgnoreCase("true");
        }


        Rectangle doorBounds = new Rectangle(x, y, width, height);

        String id = element.getChildByName("id").getText();
        String state = element.getChildByName("state").getText();

        // Type names are compared without regard to case, so doorSquid and DOORSQUID select the
        // same class, and the literals hold the same text as the DoorType constants.
        if ("doorSquid".equalsIgnoreCase(doorType)) {
            door = new SquidDoor(id, posX, posY, angle, doorBounds, sensorBounds, mirror);
        } else if ("doorSteel".equalsIgnoreCase(doorType)) {
            door = new SteelDoor(id, posX, posY, angle, doorBounds, sensorBounds, mirror);
        } else if ("laserdoor".equalsIgnoreCase(doorType)) {
            door = new LaserDoor(id, posX, posY, angle, doorBounds, sensorBounds, mirror);
        } else if ("mechanicdoor".equalsIgnoreCase(doorType)) {
            door = new MechanicDoor(id, posX, posY, angle, doorBounds, sensorBounds, mirror);
        } else if ("spikedoor".equalsIgnoreCase(doorType)) {
            door = new SpikeDoor(id, posX, posY, angle, doorBounds, sensorBounds, mirror);
        } else if ("rockdoor".equalsIgnoreCase(doorType)) {
            boolean unbreakable = false;

            // The unbreakable flag is read only for rock doors and becomes true only when the
            // child exists and has text equal to true, ignoring case.
            if (element.getChildByName("unbreakable") != null &&
                    element.getChildByName("unbreakable").getText() != null &&
                    element.getChildByName("unbreakable").getText().equalsIgnoreCase("true") ) {
                unbreakable = true;
            }

            door = new RockDoor(id, posX, posY, angle, doorBounds, sensorBounds, mirror, unbreakable);
        } else if ("plantdoor".equalsIgnoreCase(doorType)) {
            door = new PlantDoor(id, posX, posY, angle, doorBounds, sensorBounds, mirror);
        }

        // The state text is turned into a GameObjectState by mapToState before it is set on the
        // door.
        door.setState(GameObjectState.mapToState(state));

        Element events = element.getChildByName("events");

        if (events != null) {
            Map<EventType, List<GameEvent>> allEvents = XMLHelper.getGameEvents(events);

            // Only the ACTIVATION list is kept from the parsed map and other event types are
            // dropped here; if the map has no ACTIVATION entry, get returns null and null is
            // passed to the door.
            door.setActivationEvents(allEvents.get(EventType.ACTIVATION));
        }

        return door;
    }
}
