/*
 * Builds the level's objects from XML sections when constructed, stores each kind in a map keyed
 * by id, and runs one game-logic step per update call. Objects talk through the shared
 * activationEvents map: transferEvents adds ids, and the loop that owns a matching object calls
 * handleActivation and then removes the id. An update first checks the end zone and the pop-up
 * windows, which may pause the game. Next it moves the controlled fly, then runs enemies, pickups,
 * doors, fog, switches, checkpoints and animations, in that order. Only the fly held in fly is
 * moved and tested against hazards.
 */
package com.valdeno.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.valdeno.gamewindows.DeathGameWindow;
import com.valdeno.gamewindows.DialogueWindow;
import com.valdeno.gamewindows.DialogueWindowFactory;
import com.valdeno.gamewindows.GameWindow;
import com.valdeno.gamewindows.GameWindowFactory;
import com.valdeno.gamewindows.HintGameWindow;
import com.valdeno.level.controller.FlyController;
import com.valdeno.level.controller.Touch;
import com.valdeno.level.event.GameEvent;
import com.valdeno.level.model.CheckPoint;
import com.valdeno.level.model.CheckpointFactory;
import com.valdeno.level.model.Door;
import com.valdeno.level.model.DoorFactory;
import com.valdeno.level.model.EndZone;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.GameAnimation;
import com.valdeno.level.model.GameAnimationFactory;
import com.valdeno.level.model.Pickup;
import com.valdeno.level.model.PickupFactory;
import com.valdeno.level.model.StaticEnemy;
import com.valdeno.level.model.StaticEnemyFactory;
import com.valdeno.level.model.SwitchObject;
import com.valdeno.level.model.SwitchObjectFactory;
import com.valdeno.level.model.pickups.Coin;
import com.valdeno.level.model.pickups.LadybugBlue;
import com.valdeno.level.model.pickups.LadybugPurple;
import com.valdeno.level.model.pickups.LadybugRed;
import com.valdeno.level.model.specials.FogOfWar;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.SoundsContainer;
import com.valdeno.util.XMLHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class LevelObjectsContainer {

	/**
	 * Input source handed to the controlled fly's update every unpaused frame.
	 */
	private final FlyController controller;
	private HashMap<String, StaticEnemy> staticMonsters;
	private HashMap<String, Pickup> pickups;
	private HashMap<String, Door> doors;
	/**
	 * Keyed by fly name. switchActiveFly looks up "bazz", "azizi" and "fuzzi" here, and update
	 * also looks up "azizi" and "fuzzi".
	 */
	private final HashMap<String, Fly> flys;
	private HashMap<String, SwitchObject> onoffElements;
	private HashMap<String, GameAnimation> gameAnimations;
	private HashMap<String, GameWindow> gameWindows;
	private HashMap<String, DialogueWindow> dialogueWindows;
	/**
	 * Shown once the controlled fly is back in SPAWN after at least one death.
	 */
	private GameWindow flyDiedwin;
	/**
	 * The ladybug threshold is copied into the text at construction time, so later changes to it
	 * do not show up here.
	 */
	private GameWindow levelNotCompletedwin;
	private HashMap<String, CheckPoint> checkPoints;
	private EndZone endZone;
	private final Level lvl;
	/**
	 * Shared mailbox of pending activations keyed by target id. An entry stays until the loop that
	 * owns that id consumes it.
	 */
	private HashMap<String, GameEvent> activationEvents;
	/** map of multiple switches - contains already activated switches */
	private Set<String> connectedSwitches;
	private HashMap<String, FogOfWar> fogOfWar;
	/**
	 * The fly that receives input. Loading sets it to the last fly read whose isActive() is true,
	 * and switchActiveFly swaps it.
	 */
	private Fly fly;
	/**
	 * Latch set when a fly button is touched. While it is set, the controlled fly is not updated,
	 * and a held touch cannot trigger another switch.
	 */
	private boolean switchingFlies;
	private boolean updateFlyData;
	/**
	 * Picks one of four standard death sounds.
	 */
	private Random ran;

	/**
	 * All maps are created before loadLevelData runs, because the loader fills them.
	 */
	protected LevelObjectsContainer(Level lvl) {
		this.lvl = lvl;
		this.ran = new Random();
		this.staticMonsters = new HashMap<String, StaticEnemy>();
		this.pickups = new HashMap<String, Pickup>();
		this.doors = new HashMap<String, Door>();
		this.flys = new HashMap<String, Fly>();
		this.onoffElements = new HashMap<String, SwitchObject>();
		this.gameAnimations = new HashMap<String, GameAnimation>();
		this.gameWindows = new HashMap<String, GameWindow>();
		this.dialogueWindows = new HashMap<String, DialogueWindow>();
		this.flyDiedwin = new DeathGameWindow("DEFAULT");
		this.levelNotCompletedwin = new HintGameWindow("DEFAULT",
				"I will never leave poor ladybugs!@Let's go back and find them!@(find at least "
						+ lvl.ladybugsTreshold + " ladybugs)");
		this.checkPoints = new HashMap<String, CheckPoint>();
		this.activationEvents = new HashMap<String, GameEvent>();
		this.connectedSwitches = new HashSet<String>();
		this.fogOfWar = new HashMap<String, FogOfWar>();
		this.controller = new Touch(lvl);
		loadLevelData();

	}

	/**
	 * A missing section is skipped. A duplicate id within one kind replaces the earlier object,
	 * because each kind goes into a HashMap. The end zone section is parsed without a null check,
	 * so every level needs one.
	 */
	private void loadLevelData() {

		XmlReader.Element monsters = XMLHelper.getInstance()
				.getStaticMonsters();
		if (monsters != null) {
			Array<XmlReader.Element> monsterList = monsters
					.getChildrenByName("monster");
			for (XmlReader.Element monster : monsterList) {
				// A monster element the factory turns into null is left out.
				StaticEnemy enemy = StaticEnemyFactory.getMonster(monster);
				if (enemy != null) {
					staticMonsters.put(enemy.getId(), enemy);
				}
			}
		}

		XmlReader.Element flys = XMLHelper.getInstance().getFlys();
		if (flys != null) {
			Array<XmlReader.Element> flysList = flys.getChildrenByName("fly");
			for (XmlReader.Element fly : flysList) {
				Fly thisfly = new Fly(lvl, fly);
				// If several flies are marked active, the last one read becomes the controlled
				// fly.
				if (thisfly.isActive()) {
					this.fly = thisfly;
				}
				this.flys.put(thisfly.getFlyName(), thisfly);
			}
		}

		XmlReader.Element pickupElements = XMLHelper.getInstance().getPickups();
		if (pickupElements != null) {
			Array<XmlReader.Element> pickupsList = pickupElements
					.getChildrenByName("pickup");
			// The totals count only these kinds. For example, 5 coins, 2 red and 1 blue ladybug,
			// plus a key, give 5 coins and 3 ladybugs. The totals are set only when a pickups
			// section exists.
			int coins = 0;
			int ladybugs = 0;
			for (XmlReader.Element element : pickupsList) {
				Pickup p = PickupFactory.getPickup(element);
				if (p instanceof Coin) {
					coins++;
				} else if (p instanceof LadybugRed
						|| p instanceof LadybugPurple
						|| p instanceof LadybugBlue) {
					ladybugs++;
				}
				pickups.put(p.getId(), p);

			}
			LevelStats.getInstance().setTotalCoins(coins);
			LevelStats.getInstance().setTotalLadybugs(ladybugs);
		}

		XmlReader.Element doorElements = XMLHelper.getInstance().getDoors();
		if (doorElements != null) {
			int i = 0;
			Array<XmlReader.Element> doorsList = doorElements
					.getChildrenByName("door");
			for (XmlReader.Element element : doorsList) {
				Door doorObject = DoorFactory.getDoor(element);
				doors.put(doorObject.getId(), doorObject);
				i++;
			}
		}

		XmlReader.Element buttonElements = XMLHelper.getInstance()
				.getSwitchObjects();
		if (buttonElements != null) {
			Array<XmlReader.Element> onoffList = buttonElements
					.getChildrenByName("switchelement");
			for (XmlReader.Element element : onoffList) {
				SwitchObject object = SwitchObjectFactory
						.getSwitchElement(element);
				onoffElements.put(object.getId(), object);
			}
		}

		XmlReader.Element animationElements = XMLHelper.getInstance()
				.getGameAnimations();
		if (animationElements != null) {
			Array<XmlReader.Element> animList = animationElements
					.getChildrenByName("gameanimation");
			for (XmlReader.Element element : animList) {
				GameAnimation object = GameAnimationFactory
						.getGameAnimation(element);
				gameAnimations.put(object.getId(), object);
			}
		}

		XmlReader.Element gameWindowsElement = XMLHelper.getInstance()
				.getGameWindows();
		if (gameWindowsElement != null) {
			Array<XmlReader.Element> gamewindowlist = gameWindowsElement
					.getChildrenByName("gamewindow");
			for (XmlReader.Element element : gamewindowlist) {
				GameWindow object = GameWindowFactory.getGameWindow(element);
				gameWindows.put(object.getId(), object);
			}
		}

		XmlReader.Element dialogueWindowsElement = XMLHelper.getInstance()
				.getDialogueWindows();
		if (dialogueWindowsElement != null) {
			Array<XmlReader.Element> dialogueWindowlist = dialogueWindowsElement
					.getChildrenByName("dialoguewindow");
			for (XmlReader.Element element : dialogueWindowlist) {
				DialogueWindow object = DialogueWindowFactory
						.getGameWindow(element);
				dialogueWindows.put(object.getId(), object);
			}
		}

		XmlReader.Element checkpointsElement = XMLHelper.getInstance()
				.getCheckPoints();
		if (checkpointsElement != null) {
			Array<XmlReader.Element> checkpointlist = checkpointsElement
					.getChildrenByName("checkpoint");
			for (XmlReader.Element element : checkpointlist) {
				CheckPoint object = CheckpointFactory.getCheckPoint(element);
				checkPoints.put(object.getId(), object);
			}
		}

		XmlReader.Element fowElement = XMLHelper.getInstance().getFogOfWar();
		if (fowElement != null) {
			Array<XmlReader.Element> fowList = fowElement
					.getChildrenByName("fow");
			for (XmlReader.Element element : fowList) {
				// Each fog entry needs all six children. Integer.parseInt throws
				// NumberFormatException on non-integer text.
				String id = element.getChildByName("id").getText();
				int x = Integer.parseInt(element.getChildByName("posX")
						.getText());
				int y = Integer.parseInt(element.getChildByName("posY")
						.getText());
				int width = Integer.parseInt(element.getChildByName("width")
						.getText());
				int height = Integer.parseInt(element.getChildByName("height")
						.getText());
				int angle = Integer.parseInt(element.getChildByName("angle")
						.getText());
				fogOfWar.put(id, new FogOfWar(id, x, y, width, height, angle));
			}
		}
		endZone = createEndZone(XMLHelper.getInstance().getEndZone());

	}

	/**
	 * Consumed activation events leave activationEvents at once. An event that a later loop
	 * transfers to an object handled by an earlier loop waits in the map until the next frame.
	 */
	public void update(float deltaTime) {
		/**
		 * check if the level not completed message should be closed
		 */
		if (levelNotCompletedwin.handleTouch()) {
			// Dismissing the not-completed hint unpauses the game.
			lvl.gamePaused = false;
		}
		/**
		 * fly in the endzone check
		 */
		if (endZone.contains(fly)) {
			/**
			 * add fly to the endzone, check if all flys made it to the endzone
			 * and if yes enough ladybugs were collected to finish the level
			 */
			endZone.addFly(fly);
			// The level ends only when all required flies are in the zone and enough ladybugs are
			// collected. For example, with a threshold of 3 and 2 ladybugs, the hint is shown and
			// the game pauses; with 3 ladybugs, levelEnded is set. If the ladybugs are enough but
			// some flies are still missing, neither branch runs.
			if (endZone.allFlysEnteredEndZone()
					&& lvl.ladybugsTreshold <= LevelStats.getInstance()
							.getLadybugs()) {
				lvl.levelEnded = true;
			} else if (lvl.ladybugsTreshold > LevelStats.getInstance()
					.getLadybugs() && !levelNotCompletedwin.isClosed()) {
				levelNotCompletedwin.setVisible(true);
				lvl.gamePaused = true;
			}
		} else if (!endZone.contains(this.getFly())) {
			// Once the fly leaves the zone, a closed hint is reset so it can appear again on the
			// next entry.
			if (levelNotCompletedwin.isClosed()) {
				levelNotCompletedwin.setClosed(false);
				levelNotCompletedwin.setVisible(false);
			}
			endZone.removeFly(fly);
		}

		/**
		 * if level complete stop updating anything
		 */
		if (!lvl.levelEnded) {

			/**
			 * check whether a game mini game window is popped or active and
			 * check touch events
			 */
			for (GameWindow gwin : gameWindows.values()) {
				// Only active windows receive events and react. A visible window pauses the game
				// until its handleTouch returns true. A hidden window tests the fly's centre
				// against its trigger area, except while the fly is spawning. An inactive window
				// waits for an event with its own id.
				if (gwin.isActive()) {
					/** transfer events to windows */
					gwin.transferEvents(activationEvents);
					if (gwin.isVisible()) {
						lvl.gamePaused = true;
						if (gwin.handleTouch()) {
							lvl.gamePaused = false;

						}
					} else {
						if (this.getFly().getState() != Fly.FlyState.SPAWN) {
							gwin.flyEnteredTriggerArea(
									this.getFly().getPosCenter().x, this
											.getFly().getPosCenter().y);
						}
					}
				} else {
					if (activationEvents.containsKey(gwin.getId())) {

						gwin.handleActivation();
						activationEvents.remove(gwin.getId());
					}
				}
			}
			// Unlike game windows, dialogue windows receive events whether active or not.
			for (DialogueWindow gwin : dialogueWindows.values()) {
				/** transfer events to windows */
				gwin.transferEvents(activationEvents);
				if (gwin.isActive()) {

					if (gwin.isVisible()) {
						lvl.gamePaused = true;
						if (gwin.handleTouch()) {
							lvl.gamePaused = false;

						}
					} else {
						if (this.getFly().getState() != Fly.FlyState.SPAWN) {
							gwin.flyEnteredTriggerArea(
									this.getFly().getPosCenter().x, this
											.getFly().getPosCenter().y);
						}
					}
				} else {
					if (activationEvents.containsKey(gwin.getId())) {

						gwin.handleActivation();
						activationEvents.remove(gwin.getId());
					}

				}

			}

			/**
			 * check touch events for the fly death mini game window
			 */
			if (flyDiedwin.handleTouch()) {
				// Dismissing the death window returns the fly to IDLE. Once deaths reach lives,
				// the level is quit; for example, with 3 lives the third death's dismissal sets
				// quitLevel.
				lvl.gamePaused = false;
				this.getFly().setState(Fly.FlyState.IDLE);
				if (LevelStats.getInstance().getLives() <= LevelStats
						.getInstance().getFlyDeaths()) {
					lvl.quitLevel = true;
				}
			}
			/**
			 * check if a message should be popped and stop updating the world
			 * it that case
			 */
			if (this.getFly().getState() == Fly.FlyState.SPAWN
					&& LevelStats.getInstance().getFlyDeaths() > 0
					&& !flyDiedwin.isVisible()) {
				// The death count check keeps the window from appearing at the level's first
				// spawn.
				lvl.gamePaused = true;
				flyDiedwin.setVisible(true);
			}

			if (lvl.gamePaused) {
				// A pause stops everything below, fly switching included. The window checks above
				// still run each frame, so a touch can lift the pause.
				return;
			}
			/**
			 * change state and position of the fly
			 */
			this.switchActiveFly(deltaTime);
			// The fly does not move while the switch latch is held, so the touch that picked a fly
			// is not also read as steering.
			if (!switchingFlies) {
				this.getFly().update(deltaTime, controller);
			}

			// Events named after these flies free them from capture, which makes them selectable
			// in switchActiveFly.
			if (activationEvents.containsKey("azizi")) {
				flys.get("azizi").setCapturedFly(false);
				activationEvents.remove("azizi");
			}
			if (activationEvents.containsKey("fuzzi")) {
				flys.get("fuzzi").setCapturedFly(false);
				activationEvents.remove("fuzzi");
			}

			GraphicContainer.getInstance().update(deltaTime);
			/**
			 * check fly enemy collision
			 */
			for (StaticEnemy monster : staticMonsters.values()) {
				// Inactive monsters skip behaviour but can still be activated by an event below. A
				// fly that is already DEAD is not hit again. Blue and red death types play the
				// electric sound. Any other type plays one of STANDARD_DEATH0 to STANDARD_DEATH3,
				// because nextInt(4) returns 0 to 3.
				if (monster.isActive()) {
					monster.update(deltaTime);
					monster.attackCheck(this.getFly());
					if (this.getFly().getState() != Fly.FlyState.DEAD) {
						/**
						 * monster is alive and hits fly
						 */
						if (monster.flyIsHit(fly)) {
							this.getFly().setState(Fly.FlyState.DEAD);
							this.getFly().setDeathCode(monster.flyDeathType);

							if (monster.flyDeathType == Fly.FlyDeathType.BLUE
									|| monster.flyDeathType == Fly.FlyDeathType.RED) {
								SoundsContainer.getInstance().playSound(
										"ELECTRIC");
							} else {
								SoundsContainer.getInstance().playSound(
										"STANDARD_DEATH" + ran.nextInt(4));
							}
						}
					}
					monster.handleBehaviourEvent();
				}
				if (activationEvents.containsKey(monster.getId())) {
					monster.handleActivation();
					activationEvents.remove(monster.getId());
				}
			}

			for (Pickup pickup : pickups.values()) {
				/** update only pickups in the current view */
				if (pickup.isActive()
						&& lvl.getRenderingBounds().contains(pickup.pos.x,
								pickup.pos.y)) {
					pickup.update(deltaTime);
					pickup.transferEvents(activationEvents);
					if (pickup.pickupCollected(this.getFly())) {
						// updateHUD
						if (pickup instanceof LadybugBlue) {
							GraphicContainer.getInstance().addLadybug();
						} else if (pickup instanceof LadybugPurple) {
							GraphicContainer.getInstance().addLadybug();
						} else if (pickup instanceof LadybugRed) {
							GraphicContainer.getInstance().addLadybug();
						}
					}
				}
				if (activationEvents.containsKey(pickup.getId())) {
					pickup.handleActivation();
					activationEvents.remove(pickup.getId());
				}
			}

			for (Door door : doors.values()) {
				if (door.isActive()) {
					// A door that unlocks marks the pickup with its own id as collected.
					if (door.checkToUnlock()) {
						removeDoorLock(door.getId());
					}
					door.update(deltaTime);
					door.checkToOpen(this.getFly());
					door.transferEvents(activationEvents);
				}
				if (activationEvents.containsKey(door.getId())) {

					door.handleActivation();
					activationEvents.remove(door.getId());
				}
			}

			// Fog only reacts to activation events.
			for (FogOfWar fow : fogOfWar.values()) {
				if (activationEvents.containsKey(fow.getId())) {
					fow.handleActivation();
					activationEvents.remove(fow.getId());
				}
			}

			for (SwitchObject switchObject : onoffElements.values()) {
				/** update only elements in the current view */
				if (switchObject.isActive()
						&& lvl.getRenderingBounds().contains(switchObject.pos.x,
								switchObject.pos.y)) {
					/** switchObject updates in calls below */
					switchObject.buttonPressed(this.getFly(), connectedSwitches);
					switchObject.transferEvents(activationEvents);

					if (connectedSwitches.contains(switchObject.getId())) {
						switchObject.handleSwitchInteraction();
						switchObject.handleConnectedObjects();
						connectedSwitches.remove(switchObject.getId());
					}
				}
				if (activationEvents.containsKey(switchObject.getId())) {
					switchObject.handleActivation();
					activationEvents.remove(switchObject.getId());
				}
			}

			for (CheckPoint cp : checkPoints.values()) {
				// isEntered is called for the checkpoint's own handling, and its result is not
				// used.
				if (cp.isActive()) {
					cp.update(deltaTime);
					cp.isEntered(this.getFly());
					cp.transferEvents(activationEvents);
				}
				if (activationEvents.containsKey(cp.getId())) {
					cp.handleActivation();
					activationEvents.remove(cp.getId());
				}
			}

			for (GameAnimation anim : gameAnimations.values()) {
				/** update only elements in the current view */
				if (anim.isActive()
						&& lvl.getRenderingBounds().contains(anim.pos.x,
								anim.pos.y)) {
					anim.update(deltaTime);

				}
				if (activationEvents.containsKey(anim.getId())) {
					anim.handleActivation();
					activationEvents.remove(anim.getId());
				}
			}
		}
	}

	/**
	 * Every child read here is required, including the exitArea block with its own size and
	 * position. The exit rectangle is separate from the zone position.
	 */
	private EndZone createEndZone(XmlReader.Element endZone) {
		int posX = Integer.parseInt(endZone.getChildByName("posX").getText());
		int posY = Integer.parseInt(endZone.getChildByName("posY").getText());
		int angle = Integer.parseInt(endZone.getChildByName("angle").getText());
		Vector2 pos = new Vector2(posX, posY);
		XmlReader.Element exit = endZone.getChildByName("exitArea");
		int width = Integer.parseInt(exit.getChildByName("width").getText());
		int height = Integer.parseInt(exit.getChildByName("height").getText());
		int posXe = Integer.parseInt(exit.getChildByName("posX").getText());
		int posYe = Integer.parseInt(exit.getChildByName("posY").getText());
		Rectangle exitArea = new Rectangle(posXe, posYe, width, height);

		int flyTreshold = Integer.parseInt(endZone
				.getChildByName("flyTreshold").getText());
		return new EndZone("endZone", flyTreshold, pos, exitArea, angle);
	}

	/**
	 * Looks up the pickup whose id matches the door id. If there is no such pickup, nothing
	 * happens.
	 */
	private void removeDoorLock(String keyCode) {
		if (pickups.get(keyCode) != null) {
			pickups.get(keyCode).collected = true;
		}
	}

	/**
	 * A touch on a fly button selects that fly, unless the fly is missing or captured, and sets
	 * the latch. Touching the current fly's button only calls getFlySelectionSound. Releasing the
	 * touch, or moving it off all three buttons, clears the latch. Raw Gdx.input coordinates, with
	 * the origin at the top-left, are tested directly against the button bounds.
	 */
	public void switchActiveFly(float delta) {
		if (Gdx.input.isTouched() && !switchingFlies) {
			if (GraphicContainer.getInstance().getBazzButtonBounds()
					.contains(Gdx.input.getX(), Gdx.input.getY())) {
				if (flys.containsKey("bazz")
						&& !flys.get("bazz").isCapturedFly()) {
					switchingFlies = true;
					if (!fly.getFlyName().equals("bazz")) {
						fly.setActive(false);
						fly = flys.get("bazz");
						fly.setActive(true);
						// The new fly starts IDLE, and the old one is deactivated, so only one fly
						// stays active.
						fly.setState(Fly.FlyState.IDLE);
					} else {
						SoundsContainer.getInstance().getFlySelectionSound(
								fly.getFlyName());
					}
				}
			} else if (GraphicContainer.getInstance().getAziziButtonBounds()
					.contains(Gdx.input.getX(), Gdx.input.getY())) {
				if (flys.containsKey("azizi")
						&& !flys.get("azizi").isCapturedFly()) {
					switchingFlies = true;
					if (!fly.getFlyName().equals("azizi")) {
						fly.setActive(false);
						fly = flys.get("azizi");
						fly.setActive(true);
						fly.setState(Fly.FlyState.IDLE);
					} else {
						SoundsContainer.getInstance().getFlySelectionSound(
								fly.getFlyName());
					}
				}
			} else if (GraphicContainer.getInstance().getFuzziButtonBounds()
					.contains(Gdx.input.getX(), Gdx.input.getY())) {
				if (flys.containsKey("fuzzi")
						&& !flys.get("fuzzi").isCapturedFly()) {
					switchingFlies = true;
					if (!fly.getFlyName().equals("fuzzi")) {
						fly.setActive(false);
						fly = flys.get("fuzzi");
						fly.setActive(true);
						fly.setState(Fly.FlyState.IDLE);
					} else {
						SoundsContainer.getInstance().getFlySelectionSound(
								fly.getFlyName());
					}
				}
			}
		} else if (!Gdx.input.isTouched() && switchingFlies) {
			switchingFlies = false;
		} else if (Gdx.input.isTouched() && switchingFlies) {
			if (!GraphicContainer.getInstance().getBazzButtonBounds()
					.contains(Gdx.input.getX(), Gdx.input.getY())
					&& !GraphicContainer.getInstance().getAziziButtonBounds()
							.contains(Gdx.input.getX(), Gdx.input.getY())
					&& !GraphicContainer.getInstance().getFuzziButtonBounds()
							.contains(Gdx.input.getX(), Gdx.input.getY())) {
				switchingFlies = false;
			}
		}
	}

	/**
	 * These getters return the live maps, so callers that change them change the level itself.
	 */
	public HashMap<String, Door> getDoors() {
		return doors;
	}

	public Fly getFly() {
		return fly;
	}

	public HashMap<String, Fly> getFlys() {
		return flys;
	}

	public HashMap<String, StaticEnemy> getStaticMonsters() {
		return staticMonsters;
	}

	public HashMap<String, Pickup> getPickups() {
		return pickups;
	}

	public HashMap<String, SwitchObject> getOnoffElements() {
		return onoffElements;
	}

	public HashMap<String, GameAnimation> getGameAnimations() {
		return gameAnimations;
	}

	public HashMap<String, GameWindow> getGameWindows() {
		return gameWindows;
	}

	public GameWindow getFlyDiedwin() {
		return flyDiedwin;
	}

	public GameWindow getLevelNotCompletedwin() {
		return levelNotCompletedwin;
	}

	public HashMap<String, CheckPoint> getCheckPoints() {
		return checkPoints;
	}

	public EndZone getEndZone() {
		return endZone;
	}

	public Level getLvl() {
		return lvl;
	}

	public HashMap<String, DialogueWindow> getDialogueWindows() {
		return dialogueWindows;
	}

	public HashMap<String, FogOfWar> getFogOfWar() {
		return fogOfWar;
	}

	public FlyController getController() {
		return controller;
	}
}
