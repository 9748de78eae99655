/*
 * Builds a GameWindow from one XML element. Only the type "hint", in any letter case, yields a
 * window: a HintGameWindow with the element's text, trigger rectangle and state. Any other type
 * returns null. Activation events are attached when an events child is present and a window was
 * built.
 */
package com.valdeno.gamewindows;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.XmlReader;
import com.valdeno.level.event.GameEvent;
import com.valdeno.level.model.GameObject;
import com.valdeno.util.XMLHelper;

import java.util.List;
import java.util.Map;

public class GameWindowFactory {
	public static GameWindow getGameWindow(XmlReader.Element element) {
		GameWindow gwin = null;
		
		String id = element.getChildByName("id").getText();
		String state = element.getChildByName("state").getText();
		String type = element.getChildByName("type").getText();
		// Every child read here must exist, even for types that end up building no window. posX
		// through height must hold integer text.
		String text = element.getChildByName("text").getText();
		int x = Integer.parseInt(element.getChildByName("posX").getText());
		int y = Integer.parseInt(element.getChildByName("posY").getText());
		int width = Integer.parseInt(element.getChildByName("width").getText());
		int height = Integer.parseInt(element.getChildByName("height").getText());
		// Calling equalsIgnoreCase on the literal accepts "Hint" or "HINT" as well.
		if("hint".equalsIgnoreCase(type)){
			gwin = new HintGameWindow(id, text, new Rectangle(x, y, width, height));
			gwin.setState(GameObject.GameObjectState.mapToState(state));
	    }
		
		// A type other than hint has no window to take the events.
		XmlReader.Element events = element.getChildByName("events");
		if(events != null && gwin != null){
			Map<GameEvent.EventType, List<GameEvent>> allEvents = XMLHelper.getGameEvents(events);
			gwin.setActivationEvents(allEvents.get(GameEvent.EventType.ACTIVATION));
	    }
		
		// Callers get null for any type other than hint and must check for it.
		return gwin;
	}
}
