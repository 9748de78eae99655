/*
 * Runs the loading screen for level 0 until the game screen takes over. It then checks that the
 * asset manager holds the three tile images and four backgrounds, that the collision map is 3 ×
 * 1024 = 3072 pixels wide, and that the level's fly is active.
 */
package com.valdeno.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.assets.AssetManager;
import com.valdeno.Headless;
import com.valdeno.ValdeNo;
import com.valdeno.level.Level;
import com.valdeno.util.Assets;
import com.valdeno.util.LevelLayoutContainer;

import org.junit.Before;
import org.junit.Test;

public class LoadingScreenTest {

	@Before
	public void setUp() {
		Headless.init();
	}

	@Test
	public void loadsTheLevelsTilesBackgroundsAndCollisionMapThenPlays() {
		ValdeNo game = Headless.started(new ValdeNo());
		game.setLvl(new Level(0));
		game.setScreen(new LoadingScreen(game));
		Headless.until(game, GameScreen.class);

		AssetManager manager = Assets.getInstance().getManager();
		for (int i = 1; i <= 3; i++) {
			assertTrue(manager.isLoaded("data/level0/" + i + ".png"));
		}
		for (int i = 1; i <= 4; i++) {
			assertTrue(manager.isLoaded("data/background/bg1-3/bg" + i + ".png"));
		}
		assertEquals(3 * 1024, LevelLayoutContainer.getInstance().getCollisionMap().getWidth());
		// The level's fly is active only once the screen has handed over, not just after loading.
		assertTrue(game.getLvl().container.getFly().isActive());
	}
}
