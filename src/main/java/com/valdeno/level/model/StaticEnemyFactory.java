/*
 * Builds one StaticEnemy from a level XML element. It reads type, position, mirror flag, angle, a
 * nested attack rectangle, id and state, then picks the concrete enemy class by comparing the
 * type, ignoring case, with the StaticEnemyType constants. Only a recognised enemy gets its state
 * and activation events set. For a type that matches no branch, the method returns null instead of
 * an enemy, so callers must handle a null result.
 */
package com.valdeno.level.model;

import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.valdeno.level.event.GameEvent;
import com.valdeno.level.event.GameEvent.EventType;
import com.valdeno.level.model.GameObject.GameObjectState;
import com.valdeno.level.model.staticenemies.AntiFlyMine;
import com.valdeno.level.model.staticenemies.CarnivorousPlant;
import com.valdeno.level.model.staticenemies.DragonsTail;
import com.valdeno.level.model.staticenemies.ElectrifyingWeed;
import com.valdeno.level.model.staticenemies.Firebreath;
import com.valdeno.level.model.staticenemies.KillZone;
import com.valdeno.level.model.staticenemies.Lizard;
import com.valdeno.level.model.staticenemies.MeateaterPlant;
import com.valdeno.level.model.staticenemies.RedWorm;
import com.valdeno.level.model.staticenemies.SmallBlackSaw;
import com.valdeno.level.model.staticenemies.SmallBlackSwitchSaw;
import com.valdeno.level.model.staticenemies.SmallSpider;
import com.valdeno.level.model.staticenemies.SpikeTrap;
import com.valdeno.level.model.staticenemies.ToxicPool;
import com.valdeno.level.model.staticenemies.XrayMachine;
import com.valdeno.util.XMLHelper;

import java.util.List;
import java.util.Map;

public class StaticEnemyFactory 
{
	
	/**
	 * All children read before the type dispatch are required. A missing one leaves getChildByName
	 * returning null, so getText throws, and non-numeric text makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public static StaticEnemy getMonster(Element monster) 
	{
		
		StaticEnemy result = null;
		
		String monsterType = monster.getChildByName("monsterType").getText();
		int posX = Integer.parseInt(monster.getChildByName("posX").getText());
		int posY = Integer.parseInt(monster.getChildByName("posY").getText());
		// Only "true" in any letter case mirrors the enemy; any other text leaves it unmirrored.
		boolean mirror = monster.getChildByName("mirror").getText().equalsIgnoreCase("true");
		int angle = Integer.parseInt(monster.getChildByName("angle").getText());
		
		// "attackArea" must contain its own posX, posY, width and height children. They are parsed
		// as ints and widen to float in the StaticEnemy Rectangle: for example, 10, 20, 40 and 30
		// give a rectangle at (10, 20) that is 40 wide and 30 high.
		XmlReader.Element attackArea = monster.getChildByName("attackArea");
		
		int attposX = Integer.parseInt(attackArea.getChildByName("posX").getText());
		int attposY = Integer.parseInt(attackArea.getChildByName("posY").getText());
		int attWidth = Integer.parseInt(attackArea.getChildByName("width").getText());
		int attHeight = Integer.parseInt(attackArea.getChildByName("height").getText());
		
		// The id and state are read before the dispatch, so every branch and the state setting
		// below can use them.
		String id = monster.getChildByName("id").getText();
		
		String state = monster.getChildByName("state").getText();
		
		// Every enemy constructor takes the same nine leading arguments: id, posX, posY, angle,
		// mirror, then the attack rectangle. Angle comes before mirror here, the reverse of the
		// animation constructors.
		if (StaticEnemyType.CARNIVOROUS_PLANT.equalsIgnoreCase(monsterType)) {
			result = new CarnivorousPlant(id, posX, posY, angle, mirror, attposX, attposY, attWidth, attHeight);
		} else if (StaticEnemyType.MEATEATER_PLANT.equalsIgnoreCase(monsterType)) {
			result = new MeateaterPlant(id, posX, posY, angle, mirror, attposX, attposY, attWidth, attHeight);
		} else if (StaticEnemyType.SPIKE_TRAP.equalsIgnoreCase(monsterType)) {
			result = new SpikeTrap(id, posX, posY, angle, mirror, attposX, attposY, attWidth, attHeight);
		} else if (StaticEnemyType.DRAGON_TAIL.equalsIgnoreCase(monsterType)) {
			result = new DragonsTail(id, posX, posY, angle, mirror, attposX, attposY, attWidth, attHeight);
		} else if (StaticEnemyType.FIREBREATH.equalsIgnoreCase(monsterType)) {
			result = new Firebreath(id, posX, posY, angle, mirror, attposX, attposY, attWidth, attHeight);
		} else if (StaticEnemyType.SMALL_SPIDER.equalsIgnoreCase(monsterType)) {
			result = new SmallSpider(id, posX, posY, angle, mirror, attposX, attposY, attWidth, attHeight);
		} else if (StaticEnemyType.LIZARD.equalsIgnoreCase(monsterType)) {
			result = new Lizard(id, posX, posY, angle, mirror, attposX, attposY, attWidth, attHeight);
		} else if (StaticEnemyType.ELECTRIFYING_WEED.equalsIgnoreCase(monsterType)) {
			result = new ElectrifyingWeed(id, posX, posY, angle, mirror, attposX, attposY, attWidth, attHeight);
		} else if (StaticEnemyType.SMALL_BLACK_SWITCH_SAW.equalsIgnoreCase(monsterType)) {
			// "turnedON" is optional and defaults to true when absent. When present, only "true"
			// in any case keeps the saw on, so "false" or "off" turns it off.
			boolean turnedON = true;
			if (monster.getChildByName("turnedON") != null)
				turnedON = monster.getChildByName("turnedON").getText().equalsIgnoreCase("true");
			result = new SmallBlackSwitchSaw(id, posX, posY, angle, mirror, attposX, attposY, attWidth, attHeight, turnedON);
		} else if (StaticEnemyType.XRAY_MACHINE.equalsIgnoreCase(monsterType)) {
			// "delay" is required for this type and must be an integer; XrayMachine decides what
			// the value controls.
			int delay = Integer.parseInt(monster.getChildByName("delay").getText());
			result = new XrayMachine(id, posX, posY, angle, mirror, attposX, attposY, attWidth, attHeight, delay);
		} else if  (StaticEnemyType.RED_WORM.equalsIgnoreCase(monsterType)) {
			result = new RedWorm(id, posX, posY, angle, mirror, attposX, attposY, attWidth, attHeight);
		} else if (StaticEnemyType.SMALL_BLACK_SAW.equalsIgnoreCase(monsterType)) {
			result = new SmallBlackSaw(id, posX, posY, angle, mirror, attposX, attposY, attWidth, attHeight);
		} else if (StaticEnemyType.KILL_ZONE.equalsIgnoreCase(monsterType)) {
			result = new KillZone(id, posX, posY, angle, mirror, attposX, attposY, attWidth, attHeight);
		} else if (StaticEnemyType.ANTI_FLY_MINE.equalsIgnoreCase(monsterType)) {
			result = new AntiFlyMine(id, posX, posY, angle, mirror, attposX, attposY, attWidth, attHeight);
		} else if (StaticEnemyType.TOXIC_POOL.equalsIgnoreCase(monsterType)) {
			result = new ToxicPool(id, posX, posY, angle, mirror, attposX, attposY, attWidth, attHeight);
		}
		
		// An unrecognised monsterType leaves result null, and null is returned without reading
		// state or events.
		if (result == null) {
			result = null;
		} else {
			
			// Only "inactive" in any case gives INACTIVE; any other state text leaves the enemy
			// ACTIVE.
			result.setState(GameObjectState.mapToState(state));
			
			XmlReader.Element objectElements = monster.getChildByName("events");
			
			if (objectElements != null) {
				
				// Only the ACTIVATION list is kept. Without an "events" child the enemy keeps the
				// empty list from GameObject's constructor.
				Map<EventType, List<GameEvent>> allEvents = XMLHelper.getGameEvents(objectElements);
				List<GameEvent> activationEvents = allEvents.get(EventType.ACTIVATION);
				result.setActivationEvents(activationEvents);
				
			}
			
		}
		
		return result;
		
	}
	
}
