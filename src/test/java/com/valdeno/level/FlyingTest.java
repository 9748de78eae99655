/*
 * Moves the controlled fly through levels 0 and 1 by scripted touches or by placing it. It checks
 * steering, walls, thorns, acid, slowing before a turn, checkpoints and the game over. The respawn
 * helper waits out a death and closes the death window, and each test starts a new level, so
 * deaths and lives begin from that level's start.
 */
package com.valdeno.level;

import static com.valdeno.Headless.fly;
import static com.valdeno.Headless.frames;
import static com.valdeno.Headless.place;
import static com.valdeno.Headless.steer;
import static com.valdeno.Headless.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.valdeno.Headless;
import com.valdeno.ValdeNo;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.Fly.FlyDeathType;
import com.valdeno.level.model.Fly.FlyState;
import com.valdeno.screen.MainMenuScreen;
import com.valdeno.util.FontContainer;

import org.junit.Before;
import org.junit.Test;

public class FlyingTest {

	@Before
	public void setUp() {
		Headless.init();
	}

	/**
	 * Lets a dead fly's death play out: the game pauses on the death window with the fly back at
	 * (x, y), and a touch closes the window.
	 */
	private static void respawn(ValdeNo game, float x, float y) {
		// 120 frames is the time the tests give a death to play out before the window is expected.
		frames(game, 120);
		assertTrue(game.getLvl().container.getFlyDiedwin().isVisible());
		assertTrue(game.getLvl().gamePaused);
		// Vector2 equality compares exact floats, so the fly must be put back exactly on the
		// respawn point.
		assertEquals(new Vector2(x, y), fly(game).getPos());
		tap(game, 400, 240);
		assertFalse(game.getLvl().gamePaused);
	}

	@Test
	public void touchesSteerTheFlyWallsStopItAndThornsKillIt() {
		ValdeNo game = Headless.inLevel(0);
		steer(game, 230, 512, 200);
		// steer stops within 12 units of the target. The 15-unit tolerance covers the last frame's
		// move.
		assertEquals(230, fly(game).getPosCenter().x, 15);

		// The floor wall ends at y 212; the fly's lowest sample point is 20 above its corner.
		steer(game, 230, 100, 200);
		assertTrue(fly(game).getPos().y + 20 >= 212);
		assertTrue(fly(game).getState() != FlyState.DEAD);

		place(game, 600, 380);
		steer(game, 650, 280, 200);
		assertEquals(FlyState.DEAD, fly(game).getState());
		assertEquals(FlyDeathType.STANDARD_DEATH, fly(game).getDeathCode());
		// No checkpoint was passed, so the fly goes back to level 0's start at (100, 462).
		respawn(game, 100, 462);
		assertEquals(1, LevelStats.getInstance().getFlyDeaths());
	}

	@Test
	public void aTouchBehindTheFlyAtFullSpeedSlowsItBeforeItTurns() {
		ValdeNo game = Headless.inLevel(0);
		// Only touched is set, not justTouched, so this is a finger held from frame to frame. By
		// steer's screen mapping, the fly's centre (150, 512) sits at screen (150, 290) with y up.
		// A touch at (400, 190) with y down is therefore 250 to its right on the same row.
		Headless.input.touched = true;
		Headless.input.x = 400;
		Headless.input.y = 190;
		frames(game, 30);
		// After 30 frames the speed has reached the cap exactly, hence the zero tolerance.
		assertEquals(Fly.maximumSpeed, fly(game).getVelocity().x, 0);
		Headless.input.x = 0;
		frames(game, 1);
		// One frame after the touch moves behind the fly, its x velocity is still positive: it has
		// slowed, not flipped.
		assertTrue(fly(game).getVelocity().x > 0);
	}

	@Test
	public void acidKillsBazzButNotFuzzi() {
		ValdeNo game = Headless.inLevel(0);
		place(game, 610, 600);
		// The fly's centre starts at (660, 650) and is steered up to 780, into the acid.
		steer(game, 660, 780, 200);
		assertEquals(FlyState.DEAD, fly(game).getState());
		assertEquals(FlyDeathType.ACID_DEATH, fly(game).getDeathCode());

		game = Headless.inLevel(1);
		// Level 1 starts with fuzzi as the controlled fly.
		assertEquals("fuzzi", fly(game).getFlyName());
		place(game, 2610, 600);
		steer(game, 2660, 740, 200);
		assertTrue(fly(game).getState() != FlyState.DEAD);
		// Fuzzi ends near the target height, so it went through the acid alive.
		assertEquals(740, fly(game).getPosCenter().y, 15);
	}

	@Test
	public void aCheckpointMovesTheRespawnPoint() {
		ValdeNo game = Headless.inLevel(0);
		place(game, 1300, 462);
		// Reaching x 1450 passes the checkpoint that moves the respawn point to (1420, 462).
		steer(game, 1450, 512, 200);
		place(game, 1880, 620);
		steer(game, 1930, 760, 200);
		assertEquals(FlyState.DEAD, fly(game).getState());
		respawn(game, 1420, 462);
	}

	@Test
	public void theLastLifeEndsInTheGameOverBoxAndBackLeavesTheLevel() {
		ValdeNo game = Headless.inLevel(0);
		frames(game, 2);
		// Counting lives minus one deaths leaves a single life, so the thorn death below is the
		// last.
		for (int i = 1; i < LevelStats.getInstance().getLives(); i++) {
			LevelStats.getInstance().countFlyDeath();
		}
		place(game, 600, 380);
		steer(game, 650, 280, 200);
		respawn(game, 100, 462);
		// Closing the last death's window leads the game on to the main menu.
		Headless.until(game, MainMenuScreen.class);
		frames(game, 1);
		assertEquals("Ladybugs are depending on you!", Headless.lastText(FontContainer.getInstance().getSmallFont()));

		game = Headless.inLevel(0);
		// During play, one frame with BACK held is enough to leave the level for the main menu.
		Headless.input.keys.add(Input.Keys.BACK);
		frames(game, 1);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}
}
