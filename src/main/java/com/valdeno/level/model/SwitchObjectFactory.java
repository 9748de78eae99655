/*
 * Builds one switch object from a level XML element. It reads the position, the activation
 * rectangle, id, state text, key code, mirror flag and angle, plus an optional comma-separated
 * list of connected switch ids. The concrete class is chosen by matching the type text against the
 * SwitchObjectType constants, ignoring case. The parsed state is applied after construction, and
 * when an events child exists only its activation events are attached. Required children are read
 * with getChildByName and parsed with Integer.parseInt, so a missing child or non-numeric text
 * throws before any object is built.
 */
package com.valdeno.level.model;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.XmlReader;
import com.valdeno.level.event.GameEvent;
import com.valdeno.level.model.switchobjects.FlyButton;
import com.valdeno.level.model.switchobjects.FlyLever;
import com.valdeno.level.model.switchobjects.PressurePlate;
import com.valdeno.util.XMLHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SwitchObjectFactory {

    public static SwitchObject getSwitchElement(XmlReader.Element element) {
        SwitchObject object = null;
        String pickupType = element.getChildByName("switchObjectType").getText();
        int posX = Integer.parseInt(element.getChildByName("posX").getText());
        int posY = Integer.parseInt(element.getChildByName("posY").getText());
        // The blockedArea child carries its own posX and posY, which become the activation
        // rectangle and are separate from the object's position read above.
        XmlReader.Element attackArea = element.getChildByName("blockedArea");
        int x = Integer.parseInt(attackArea.getChildByName("posX").getText());
        int y = Integer.parseInt(attackArea.getChildByName("posY").getText());
        int width = Integer.parseInt(attackArea.getChildByName("width").getText());
        int height = Integer.parseInt(attackArea.getChildByName("height").getText());
        String id = element.getChildByName("id").getText();
        String state = element.getChildByName("state").getText();
        Rectangle activationBounds = new Rectangle(x, y, width, height);
        String keyCode = element.getChildByName("keyCode").getText();
        // Only the text true, in any case, gives true; for example TRUE gives true and yes gives
        // false.
        boolean mirror = element.getChildByName("mirror").getText().equalsIgnoreCase("true");
        int angle = Integer.parseInt(element.getChildByName("angle").getText());
        XmlReader.Element switchesElement = element.getChildByName("connectedSwitches");
        Set<String> switches = null;
        // Without a connectedSwitches child the set stays null and is passed to the constructor as
        // null, not as an empty set.
        if (switchesElement != null) {
            String switchString = element.getChildByName("connectedSwitches").getText();
            String[] s = switchString.split(",");
            switches = new HashSet<String>();
            for (int i = 0; i < s.length; i++) {
                // Each entry is trimmed, so the text a, b becomes the set {a, b}, and repeated ids
                // collapse into one.
                switches.add(s[i].trim());
            }
        }
        // The pressed child is optional: if it is absent or has no text, pressed stays false.
        boolean pressed = false;
        if (element.getChildByName("pressed") != null && element.getChildByName("pressed").getText() != null) {
            pressed = element.getChildByName("pressed").getText().equalsIgnoreCase("true");
        }
        if (SwitchObjectType.BUTTON.equalsIgnoreCase(pickupType)) {
            object = new FlyButton(id, posX, posY, mirror, pressed, angle, keyCode, activationBounds, switches);
        } else if (SwitchObjectType.LEVER.equalsIgnoreCase(pickupType)) {
            object = new FlyLever(id, posX, posY, mirror, pressed, angle, keyCode, activationBounds, switches);
        } else if (SwitchObjectType.PRESSURE_PLATE.equalsIgnoreCase(pickupType)) {
            object = new PressurePlate(id, posX, posY, mirror, pressed, angle, keyCode, activationBounds, switches);
        }
        // The state text goes through GameObjectState.mapToState only after the concrete object
        // exists.
        object.setState(GameObject.GameObjectState.mapToState(state));
        XmlReader.Element events = element.getChildByName("events");
        if (events != null) {
            Map<GameEvent.EventType, List<GameEvent>> allEvents = XMLHelper.getGameEvents(events);
            // Only the ACTIVATION list is kept and other event types in the map are dropped; if
            // there is no activation entry, Map.get passes null.
            object.setActivationEvents(allEvents.get(GameEvent.EventType.ACTIVATION));
        }
        return object;
    }
}
