/*
 * Reads a level's descriptor XML into one shared element and hands out its named child sections to
 * level-building code. init(Level) parses the file and must succeed before setLevelData or any
 * section getter is useful, because the getters dereference the stored element directly.
 * getGameEvents is a static helper that sorts an element's event children by type, and dispose
 * drops the parsed data and the instance.
 */
package com.valdeno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SerializationException;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.valdeno.level.Level;
import com.valdeno.level.event.ActivationEvent;
import com.valdeno.level.event.GameEvent;
import com.valdeno.level.event.GameEvent.EventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XMLHelper {
	
	private static XMLHelper instance;
	/**
	 * Root of the last parsed descriptor; null until a parse succeeds and again after dispose.
	 */
	private Element levelData;
	
	private XMLHelper() {
	}
	
	public static XMLHelper getInstance() {
		if (instance == null) {
			instance = new XMLHelper();
		}
		return instance;
	}

	/**
	 * The path is built from the level number. On SerializationException the error is swallowed, and
	 * levelData keeps whatever it held before.
	 */
	public void init(Level lvl) {
		
		XmlReader xml = new XmlReader();
	    try {
			levelData = xml.parse(Gdx.files.internal("data/level" + lvl.level + "/leveldescriptor.xml"));
		} catch (SerializationException e) {
		}
	}
	
	/**
	 * Copies grid size and the ladybug threshold into the level; with no parsed descriptor the
	 * level is left unchanged, and a non-numeric value throws NumberFormatException.
	 */
	public void setLevelData(Level lvl) {
		if(levelData != null) {
			lvl.width = Integer.parseInt(levelData.getChildByName("tilesX").getText());
			lvl.height = Integer.parseInt(levelData.getChildByName("tilesY").getText());
			lvl.ladybugsTreshold = Integer.parseInt(levelData.getChildByName("ladybugsTreshold").getText());
		}
	}
	
	/**
	 * Each getter returns null when its section is absent and throws NullPointerException when
	 * nothing has been parsed.
	 */
	public Element getStaticMonsters() {
		return levelData.getChildByName("monsters");
	}
	
	public Element getFlys() {
		return levelData.getChildByName("flys");
	}
	
	public Element getPickups() {
		return levelData.getChildByName("pickups");
	}
	
	public Element getDoors() {
		return levelData.getChildByName("doors");
	}
	
	public Element getSwitchObjects() {
		return levelData.getChildByName("switchobjects");
	}
	
	public Element getGameAnimations() {
		return levelData.getChildByName("gameanimations");
	}
	
	public Element getEndZone() {
		return levelData.getChildByName("endzone");
	}
	
	public Element getGameWindows() {
		return levelData.getChildByName("gamewindows");
	}
	
	public Element getDialogueWindows() {
		return levelData.getChildByName("dialoguewindows");
	}
	
	public Element getCheckPoints() {
		return levelData.getChildByName("checkpoints");
	}
	
	public Element getFogOfWar() {
		return levelData.getChildByName("fow_elements");
	}
	
	/**
	 * Always returns a map holding both ACTIVATION and BEHAVIOUR keys, each with a possibly empty
	 * list, so callers can read either key without a null check. A null element gives two empty
	 * lists, and events whose type text matches neither name are skipped.
	 */
	public static Map<GameEvent.EventType, List<GameEvent>> getGameEvents(Element element) {
		List<GameEvent> resultActivation = new ArrayList<GameEvent>();
		List<GameEvent> resultBehaviour = new ArrayList<GameEvent>();
		if(element!= null) {
			Array<Element> events = element.getChildrenByName("event");
			for(Element event:events) {
				// Each event needs type and targetObject children; a missing one throws
				// NullPointerException here.
				if(event.getChildByName("type").getText().equals(EventType.ACTIVATION.getName())) {
					resultActivation.add(new ActivationEvent(event.getChildByName("targetObject").getText()));	
				} else if(event.getChildByName("type").getText().equals(EventType.BEHAVIOUR.getName())) {
					resultBehaviour.add(new ActivationEvent(event.getChildByName("targetObject").getText()));
				}
			}
		}
		Map<GameEvent.EventType, List<GameEvent>> result = new HashMap<GameEvent.EventType, List<GameEvent>>();
		result.put(EventType.ACTIVATION, resultActivation);
		result.put(EventType.BEHAVIOUR, resultBehaviour);
		return result;
	}
	
	public void dispose() {
		levelData = null;
		instance = null;
		
		Gdx.app.log("3flys", "Disposed xml data.");
	}
}
