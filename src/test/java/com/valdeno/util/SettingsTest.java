/*
 * Checks the Settings helper against the headless app's preferences: defaults after a first init,
 * star records that keep the best count per level in an id:stars string, and a controller choice
 * that cycles.
 */
package com.valdeno.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.valdeno.Headless;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class SettingsTest {

	@Before
	public void setUp() {
		Headless.init();
		// Calling init after Headless.init gives each test the first-run state that the first test
		// checks.
		Settings.init();
	}

	@Test
	public void firstRunWritesTheDefaults() {
		assertTrue(Settings.isSoundOn());
		assertTrue(Settings.isFxOn());
		assertEquals(10000F, Settings.getTiltYValue(), 0);
		assertEquals(Settings.JOY, Settings.getController());
		assertEquals("", Gdx.app.getPreferences("3flys.preferences").getString("data.levels"));
	}

	@Test
	public void levelDataKeepsTheBestStarsAndAppendsNewLevels() {
		Settings.putLevelData(0, 3);
		// A lower count for a stored level is dropped, while 4 for level 1 replaces 1.
		Settings.putLevelData(0, 2);
		Settings.putLevelData(1, 1);
		Settings.putLevelData(1, 4);
		// Pairs are written as id:stars; in the order levels were first added.
		assertEquals("0:3;1:4;", Gdx.app.getPreferences("3flys.preferences").getString("data.levels"));

		Map<Integer, LevelData> data = Settings.getLevelData();
		assertEquals(2, data.size());
		assertEquals(3, data.get(0).getStars());
		assertEquals(4, data.get(1).getStars());
	}

	@Test
	public void theControllerCyclesBackToTheJoystick() {
		// The cycle runs JOY, TILT, TOUCH, and then back to JOY.
		Settings.setController();
		assertEquals(Settings.TILT, Settings.getController());
		Settings.setController();
		assertEquals(Settings.TOUCH, Settings.getController());
		Settings.setController();
		assertEquals(Settings.JOY, Settings.getController());
	}
}
