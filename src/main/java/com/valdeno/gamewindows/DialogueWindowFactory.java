/*
 * Builds a DialogueWindow from one XML element. It reads the id, state, optional flys list,
 * dialogue entries and trigger rectangle, fills a DialogueContent from them, and attaches
 * activation events when an events child exists.
 */
package com.valdeno.gamewindows;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.valdeno.level.event.GameEvent;
import com.valdeno.level.model.GameObject;
import com.valdeno.util.XMLHelper;

import java.util.List;
import java.util.Map;

public class DialogueWindowFactory {
	public static DialogueWindow getGameWindow(XmlReader.Element element) {
		DialogueWindow dwin;
		
		DialogueContent dc = new DialogueContent();
		String id = element.getChildByName("id").getText();
		String state = element.getChildByName("state").getText();
		// A missing flys child gives null, which makes all three flys take part.
		String flys = element.getChildByName("flys") == null ? null : element.getChildByName("flys").getText();
		Array<XmlReader.Element> entries = element.getChildByName("dialogue").getChildrenByName("entry");
		// Each of these children must exist and hold integer text. A missing child makes getText
		// throw on null, and non-integer text makes parseInt throw NumberFormatException.
		int x = Integer.parseInt(element.getChildByName("posX").getText());
		int y = Integer.parseInt(element.getChildByName("posY").getText());
		int width = Integer.parseInt(element.getChildByName("width").getText());
		int height = Integer.parseInt(element.getChildByName("height").getText());
		
		// The content must be filled before the window is built, because the DialogueWindow
		// constructor reads the first entry at once.
		dc.createEntriesFromXML(entries);
		
		dwin = new DialogueWindow(id, flys, dc ,new Rectangle(x, y, width, height));
		dwin.setState(GameObject.GameObjectState.mapToState(state));
		XmlReader.Element events = element.getChildByName("events");
		if(events != null){
			Map<GameEvent.EventType, List<GameEvent>> allEvents = XMLHelper.getGameEvents(events);
			dwin.setActivationEvents(allEvents.get(GameEvent.EventType.ACTIVATION));
		}
		return dwin;
	}
}
