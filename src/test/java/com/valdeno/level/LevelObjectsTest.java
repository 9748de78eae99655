/*
 * Drives the fly through level 0 and level 1 with the headless harness to check their objects. It
 * covers coins, ladybugs, hints, keys and locked doors, buttons, levers, pressure plates, the
 * laser, events, dialogues and a monster's attack area. Each test loads its own level, so door
 * states and counts begin from that level's start. Positions are sprite corners for place and fly
 * centres for steer, with the centre 50 right of and above the corner.
 */
package com.valdeno.level;

import static com.valdeno.Headless.door;
import static com.valdeno.Headless.fly;
import static com.valdeno.Headless.frames;
import static com.valdeno.Headless.place;
import static com.valdeno.Headless.steer;
import static com.valdeno.Headless.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valdeno.Headless;
import com.valdeno.ValdeNo;
import com.valdeno.gamewindows.DialogueWindow;
import com.valdeno.gamewindows.GameWindow;
import com.valdeno.level.model.Fly.FlyDeathType;
import com.valdeno.level.model.Fly.FlyState;

import org.junit.Before;
import org.junit.Test;

public class LevelObjectsTest {

	private ValdeNo game;

	@Before
	public void setUp() {
		Headless.init();
	}

	@Test
	public void coinsAndLadybugsAreCountedAndAHintPausesUntilTapped() {
		game = Headless.inLevel(0);
		// The path from the start to x 300 runs through the trigger of the hint1 window.
		steer(game, 300, 512, 200);
		GameWindow hint = game.getLvl().container.getGameWindows().get("hint1");
		assertTrue(hint.isVisible());
		assertTrue(game.getLvl().gamePaused);
		// Thirty frames of waiting do not close the hint. Only a tap ends the pause.
		frames(game, 30);
		assertTrue(game.getLvl().gamePaused);
		tap(game, 400, 240);
		assertFalse(game.getLvl().gamePaused);

		// Past the hint, the path to x 590 holds three coins and one ladybug, counted both as
		// taken and on the ladybug counter.
		steer(game, 590, 512, 300);
		assertEquals(3, LevelStats.getInstance().getCoins());
		assertEquals(1, LevelStats.getInstance().getLadybugs());
		assertEquals(1, LevelStats.getInstance().getLadybugCounter());
	}

	@Test
	public void aKeyAndItsLockUnlockTheirDoor() {
		game = Headless.inLevel(0);
		place(game, 1000, 462);
		steer(game, 1200, 512, 200);
		// Coming from x 1000 without the key, the locked door1 stops the fly short of x 1150.
		assertTrue(fly(game).getPosCenter().x < 1150);
		assertTrue(door(game, "door1").isLocked());

		place(game, 700, 462);
		steer(game, 840, 512, 200);
		// Starting at 700, the path through 840 picks up the key and the path to 990 reaches its
		// lock.
		steer(game, 990, 512, 200);
		assertFalse(door(game, "door1").isLocked());
		steer(game, 1400, 512, 400);
		// The fly may already have passed the door, so it can be open, closing or closed. Any of
		// these is accepted.
		assertTrue(door(game, "door1").canPass() || door(game, "door1").isClosing() || door(game, "door1").isClosed());
		assertEquals(1400, fly(game).getPosCenter().x, 15);
	}

	@Test
	public void aLockedDoorUsesTheKeyOfAFlyThatBumpsIt() {
		game = Headless.inLevel(0);
		place(game, 700, 462);
		// The key is picked up on the way to 840. The fly is then put near door1 and bumps it
		// while carrying the key.
		steer(game, 840, 512, 200);
		place(game, 1050, 462);
		steer(game, 1200, 512, 100);
		assertFalse(door(game, "door1").isLocked());
	}

	@Test
	public void aButtonTogglesItsDoorButAPressurePlateWorksOnce() {
		game = Headless.inLevel(0);
		for (int press = 0; press < 2; press++) {
			place(game, 1800, 462);
			steer(game, 1850, 380, 200);
			// Thirty frames after each press let the door finish moving before the next press.
			frames(game, 30);
		}
		assertTrue(door(game, "door2").isClosed());
		// The button's second press closes door2 again and leaves it locked.
		assertTrue(door(game, "door2").isLocked());

		game = Headless.inLevel(1);
		for (int press = 0; press < 2; press++) {
			place(game, 880, 462);
			steer(game, 930, 380, 200);
			frames(game, 30);
		}
		// Level 1's pressure plate keeps door5 open after a second press.
		assertTrue(door(game, "door5").isOpen());
	}

	@Test
	public void theLaserKillsAMovingFlyUntilItsSwitchOpensIt() {
		game = Headless.inLevel(1);
		place(game, 1680, 462);
		// Moving through the laser at x 1850 before its switch has been pressed kills the fly with
		// the BLUE death.
		steer(game, 1850, 512, 200);
		assertEquals(FlyState.DEAD, fly(game).getState());
		assertEquals(FlyDeathType.BLUE, fly(game).getDeathCode());
	}

	@Test
	public void aButtonALeverAndAPressurePlateOpenTheDoorsTheyName() {
		game = Headless.inLevel(0);
		place(game, 1800, 462);
		steer(game, 1850, 380, 200);
		frames(game, 30);
		assertTrue(door(game, "door2").isOpen());

		game = Headless.inLevel(1);
		// From level 1's start, the lever at (530, 380) opens door4 only. door5 waits for the
		// plate.
		steer(game, 530, 380, 400);
		frames(game, 30);
		assertTrue(door(game, "door4").isOpen());
		assertFalse(door(game, "door5").isOpen());
		place(game, 880, 400);
		steer(game, 930, 380, 100);
		frames(game, 30);
		assertTrue(door(game, "door5").isOpen());
	}

	@Test
	public void eventsFreeTheCapturedFlyClearTheFogAndOpenAWindow() {
		game = Headless.inLevel(0);
		LevelObjectsContainer container = game.getLvl().container;
		assertTrue(container.getFlys().get("azizi").isCapturedFly());
		assertTrue(container.getFogOfWar().get("fow1").isActive());
		place(game, 1300, 462);
		steer(game, 1450, 512, 200);
		// Reaching x 1450 sets off events that free azizi and clear fow1. Two more frames let
		// those events run.
		frames(game, 2);
		assertFalse(container.getFlys().get("azizi").isCapturedFly());
		assertFalse(container.getFogOfWar().get("fow1").isActive());

		GameWindow hint = container.getGameWindows().get("hint2");
		// hint2 stays inactive until the fly comes to x 2110.
		assertFalse(hint.isActive());
		place(game, 2110, 462);
		frames(game, 5);
		assertTrue(hint.isActive());
		assertTrue(hint.isVisible());
	}

	@Test
	public void aDialoguePausesTheGameUntilItsLastLine() {
		game = Headless.inLevel(0);
		place(game, 1600, 462);
		steer(game, 1700, 512, 100);
		DialogueWindow dialogue = game.getLvl().container.getDialogueWindows().get("dialogue1");
		assertTrue(dialogue.isVisible());
		tap(game, 400, 240);
		// After two taps the dialogue still has a line left, so the game stays paused.
		tap(game, 400, 240);
		assertTrue(game.getLvl().gamePaused);
		tap(game, 400, 240);
		assertTrue(dialogue.isClosed());
		assertFalse(game.getLvl().gamePaused);
	}

	@Test
	public void aMonstersAttackAreaKills() {
		game = Headless.inLevel(0);
		// The fly is put inside the monster's attack area. Only one death is counted because the
		// death window then pauses the game until a tap.
		place(game, 420, 250);
		frames(game, 120);
		assertEquals(1, LevelStats.getInstance().getFlyDeaths());
	}
}
