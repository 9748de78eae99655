/*
 * Writes one level's object data to a text file after giving every object an id and an "active"
 * state. It runs as a desktop libGDX app whose create() does all the work once. XMLHelper's init
 * is called with the level before any getter. Then seven section methods each take one element
 * group from the XMLHelper singleton and append two children to each entry in place. Each method
 * returns that group serialized, and create() writes the results into a single file in a fixed
 * order.
 */
package com.valdeno.util;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.jogl.JoglApplication;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.valdeno.level.Level;

import java.io.IOException;
import java.io.Writer;

public class XMLMigration extends Game{

	/**
	 * Built in create(); its level field supplies the number in the output file name.
	 */
	private Level lvl;

	public static void main (final String[] args) {
		new JoglApplication(new XMLMigration(), "Migration", 800, 480, false);
	}
	
	@Override
	public void create() {
		System.out.println("Started...");
		lvl=new Level(3);
		// Must run before the section methods, since each one reads its group through the same
		// singleton.
		XMLHelper.getInstance().init(lvl);
		// writer(false) overwrites any earlier file of the same name instead of appending to it.
		Writer writer = Gdx.files.external("migratedxml"+lvl.level+".txt").writer(false);
		try {
			// Sections are written back to back with no separator, and a missing group adds
			// nothing.
			writer.append(monsters());
			writer.append(pickups());
			writer.append(doors());
			writer.append(switches());
			writer.append(animations());
			writer.append(popups());
			writer.append(checkpoints());

			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	
		System.out.println("Finished...");
	}
	
	/**
	 * Numbers monsters from zero in document order, so the third becomes monster2.
	 */
	private String monsters(){
		Element monsters = XMLHelper.getInstance().getStaticMonsters();
		if(monsters!=null){
			int monsterCounter=0;
			Array<Element> monsterList = monsters.getChildrenByName("monster");
			for(Element monster: monsterList){
				// The parent passed to the constructor does not put the element in the output;
				// addChild does, so both the id and the state are serialized by toString.
				Element id = new Element("id", monster);
				id.setText("monster"+monsterCounter);
				monster.addChild(id);
				Element state = new Element("state", monster);
				state.setText("active");
				monster.addChild(state);
				monsterCounter++;
			}
		}
		// Returns the whole group, including the added children, or an empty string when it is
		// absent.
		return monsters!=null ? monsters.toString() : "";
	}
	
	/**
	 * Keeps a separate counter per pickup type, so ids are unique within each type only.
	 */
	private String pickups(){
		Element pickupElements = XMLHelper.getInstance().getPickups();
		if(pickupElements!=null){
			Array<Element> pickupsList = pickupElements.getChildrenByName("pickup");
			int coins=0;
			int ladybugs=0;
			int keys=0;
			int doorlock=0;
			int counter=0;
			for(Element pickup: pickupsList){
				// The id is attached before its text is known; the type branches below fill it in.
				Element id = new Element("id", pickup);
				pickup.addChild(id);
				Element state = new Element("state", pickup);
				state.setText("active");
				pickup.addChild(state);
				// Every pickup needs a pickupType child, since its text is read without a null
				// check; matching below ignores case.
				String pickupType = pickup.getChildByName("pickupType").getText();
				if(pickupType.equalsIgnoreCase("doorKey")){
					// Keys and locks use the count before incrementing and start at 0, while coins
					// and ladybugs increment first and start at 1. For example, two coins and a
					// key give coin1, coin2 and doorkey0.
					id.setText("doorkey"+keys);
					keys++;
				}else if(pickupType.equalsIgnoreCase("doorLock")){
					id.setText("doorlock"+doorlock);
					doorlock++;
				}else if(pickupType.equalsIgnoreCase("coin")){
					coins++;
					id.setText("coin"+coins);
				}else if(pickupType.equalsIgnoreCase("ladybug")){
					ladybugs++;
					id.setText("ladybug"+ladybugs);
				}else{
					// Any other type falls back to pickup0, pickup1 and so on.
					id.setText("pickup"+counter);
					counter++;
				}
			}
		}
		
		return pickupElements!=null ? pickupElements.toString() : "";
	}
	
	private String doors(){
		Element doorElements = XMLHelper.getInstance().getDoors();
		if(doorElements!=null){
			int doorsCounter=0;
			// Doors get ids door0, door1 and so on in document order.
			Array<Element> doorsList = doorElements.getChildrenByName("door");
			for(Element door: doorsList){
				Element id = new Element("id", door);
				id.setText("door"+doorsCounter);
				door.addChild(id);
				Element state = new Element("state", door);
				state.setText("active");
				door.addChild(state);
				doorsCounter++;
			}
		}
		
		return doorElements!=null ? doorElements.toString() : "";
	}
	
	private String switches(){
		Element buttonElements = XMLHelper.getInstance().getSwitchObjects();
		if(buttonElements!=null){
			int counter=0;
			// The children are named "switchelement", but their ids use the prefix "switch".
			Array<Element> onoffList = buttonElements.getChildrenByName("switchelement");
			for(Element onoff: onoffList){
				Element id = new Element("id", onoff);
				id.setText("switch"+counter);
				onoff.addChild(id);
				Element state = new Element("state", onoff);
				state.setText("active");
				onoff.addChild(state);
				counter++;
			}
		}
		
		return buttonElements!=null ? buttonElements.toString() : "";
	}
	
	private String animations(){
		Element animationElements = XMLHelper.getInstance().getGameAnimations();
		if(animationElements!=null){
			int counter=0;
			// Only children named "gameanimation" get ids; other children are written unchanged.
			Array<Element> animList = animationElements.getChildrenByName("gameanimation");
			for(Element anim: animList){
				Element id = new Element("id", anim);
				id.setText("animation"+counter);
				anim.addChild(id);
				Element state = new Element("state", anim);
				state.setText("active");
				anim.addChild(state);
				counter++;
			}
		}
		
		return animationElements!=null ? animationElements.toString() : "";
	}
	
	private String popups(){
		Element gameWindowsElement = XMLHelper.getInstance().getGameWindows();
		if(gameWindowsElement!=null){
			int counter=0;
			// Popups live under "gamewindow" children and get gamewindow0 and upward.
			Array<Element> gamewindowlist = gameWindowsElement.getChildrenByName("gamewindow");
			for(Element gwin: gamewindowlist){
				Element id = new Element("id", gwin);
				id.setText("gamewindow"+counter);
				gwin.addChild(id);
				Element state = new Element("state", gwin);
				state.setText("active");
				gwin.addChild(state);
				counter++;
			}
		}
		
		return gameWindowsElement!=null ? gameWindowsElement.toString() : "";
	}
	
	private String checkpoints(){
		Element checkpointsElement = XMLHelper.getInstance().getCheckPoints();
		if(checkpointsElement!=null){
			int counter=0;
			// Checkpoints are numbered from zero in document order.
			Array<Element> checkpointlist = checkpointsElement.getChildrenByName("checkpoint");
			for(Element cp: checkpointlist){
				Element id = new Element("id", cp);
				id.setText("checkpoint"+counter);
				cp.addChild(id);
				Element state = new Element("state", cp);
				state.setText("active");
				cp.addChild(state);
				counter++;
			}
		}
		
		return checkpointsElement!=null ? checkpointsElement.toString() : "";
	}
	
}
