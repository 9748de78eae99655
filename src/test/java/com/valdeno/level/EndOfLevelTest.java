/*
 * Plays levels 0 and 1 into their end zones with the headless harness. It checks the stats screen,
 * the star rating saved for each level, the hand-on to the next level, the box shown for too few
 * ladybugs, and the demo-finished box on the main menu. Each test starts from a fresh folder, so
 * saved level data comes only from that test.
 */
package com.valdeno.level;

import static com.valdeno.Headless.frames;
import static com.valdeno.Headless.lastText;
import static com.valdeno.Headless.place;
import static com.valdeno.Headless.steer;
import static com.valdeno.Headless.tap;
import static com.valdeno.Headless.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.valdeno.Headless;
import com.valdeno.ValdeNo;
import com.valdeno.screen.GameScreen;
import com.valdeno.screen.LoadingScreen;
import com.valdeno.screen.MainMenuScreen;
import com.valdeno.screen.StatsScreen;
import com.valdeno.util.FontContainer;
import com.valdeno.util.Settings;

import org.junit.Before;
import org.junit.Test;

public class EndOfLevelTest {

	@Before
	public void setUp() {
		Headless.init();
	}

	/** Takes the ladybug whose sprite corner is at (x, 491). */
	private static void rescue(ValdeNo game, int x) {
		// The fly's corner is put 29 left of and 29 below the ladybug's corner. Five frames then
		// let the contact be handled.
		place(game, x - 29, 462);
		frames(game, 5);
	}

	/** Level 1 with both of its ladybugs taken and the fly put in its end zone. */
	private static ValdeNo intoLevelOnesEndZone() {
		// Level 1's ladybugs sit at x 400 and 2500, and its end zone takes the fly at (2950, 462).
		ValdeNo game = Headless.inLevel(1);
		rescue(game, 400);
		rescue(game, 2500);
		place(game, 2950, 462);
		return game;
	}

	@Test
	public void theEndZoneWithEnoughLadybugsEndsTheLevelAndTheStatsLeadToLevelOne() {
		ValdeNo game = Headless.inLevel(0);
		rescue(game, 560);
		place(game, 600, 380);
		// From corner (600, 380), steering down to (650, 280) runs into the thorns. This is the
		// one death the star count below takes off.
		steer(game, 650, 280, 200);
		frames(game, 120);
		// The death pauses the game on its window, and this tap closes it so play goes on.
		tap(game, 400, 240);
		rescue(game, 2800);
		place(game, 2950, 462);
		until(game, StatsScreen.class);
		assertTrue(game.getLvl().levelEnded);

		frames(game, 200);
		assertEquals("2", lastText(FontContainer.getInstance().getFont()));
		// Two of two ladybugs, no coin and one death: (0 + 40 - 20) / (10 + 40) = 0.4, three stars.
		assertEquals(3, LevelStats.getInstance().getStars());
		tap(game, 400, 240);
		until(game, LoadingScreen.class);
		// By the time the loading screen shows, the three stars are already saved against level 0
		// in the settings.
		assertEquals(3, Settings.getLevelData().get(0).getStars());
		// The level now held is the next one, level 1, handed on by the stats screen.
		assertEquals(1, game.getLvl().level);
		until(game, GameScreen.class);
	}

	@Test
	public void backHeldOnceTheLevelHasEndedStillLeadsToTheStats() {
		ValdeNo game = intoLevelOnesEndZone();
		// Frames run until the end is recorded, for at most 60, so BACK arrives after the level
		// has ended.
		for (int i = 0; i < 60 && !game.getLvl().levelEnded; i++) {
			frames(game, 1);
		}
		// BACK stays held until the next init clears the keys.
		Headless.input.keys.add(Input.Keys.BACK);
		frames(game, 1);
		assertTrue(game.getScreen() instanceof StatsScreen);
	}

	@Test
	public void tooFewLadybugsShowTheFindMoreBox() {
		ValdeNo game = Headless.inLevel(0);
		rescue(game, 560);
		place(game, 2950, 462);
		// Two frames let the end zone be reached and the box be drawn before it is read.
		frames(game, 2);
		assertTrue(game.getLvl().container.getLevelNotCompletedwin().isVisible());
		assertTrue(game.getLvl().gamePaused);
		assertTrue(lastText(FontContainer.getInstance().getSmallFont()).endsWith("(find at least 2 ladybugs)"));
		assertFalse(game.getLvl().levelEnded);
		// The tap closes the box and unpauses the game without ending the level.
		tap(game, 400, 240);
		assertFalse(game.getLvl().gamePaused);
	}

	@Test
	public void afterLevelOneTheMainMenuShowsTheDemoFinishedBox() {
		ValdeNo game = intoLevelOnesEndZone();
		until(game, StatsScreen.class);
		frames(game, 60);
		tap(game, 400, 240);
		until(game, MainMenuScreen.class);
		// One more frame lets the menu draw the box whose text is then read.
		frames(game, 1);
		assertEquals("with 5 star rating!", lastText(FontContainer.getInstance().getSmallFont()));
		// Two of three ladybugs and no coin: 40 / (6 + 60) = 0.61, four stars.
		assertEquals(4, Settings.getLevelData().get(1).getStars());
	}
}
