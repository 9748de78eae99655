/*
 * Puts a world map with level 0 stored at 3 stars on screen, spies its batch and feeds touches
 * straight into its gesture detector. The tests select and open a level, get the unavailable sound
 * for a locked one, and move the camera by pan, fling and pinch before BACK returns to the main
 * menu.
 */
package com.valdeno.screen;

import static com.valdeno.Headless.frames;
import static com.valdeno.Headless.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valdeno.Headless;
import com.valdeno.ValdeNo;
import com.valdeno.util.Settings;
import com.valdeno.util.WorldMapContainer;

import org.junit.Before;
import org.junit.Test;

public class WorldMapScreenTest {

	private ValdeNo game;
	private WorldMapScreen map;

	@Before
	public void setUp() {
		Headless.init();
		game = Headless.started(new ValdeNo());
		// Level 0 is recorded with 3 stars before the map is built, so the map has stored stars to
		// draw.
		Settings.putLevelData(0, 3);
		map = new WorldMapScreen(game);
		game.setScreen(map);
		map.batch = spy(map.batch);
		// One frame gets the map drawing before any test input arrives.
		frames(game, 1);
	}

	/** A finger down and up at one point of the screen, through the world map's gesture detector. */
	private void tap(int x, int y) {
		InputProcessor gestures = Gdx.input.getInputProcessor();
		gestures.touchDown(x, y, 0, 0);
		gestures.touchUp(x, y, 0, 0);
		frames(game, 1);
	}

	/**
	 * Matches the nine-float draw on its last argument, the rotation, and ignores position, size
	 * and scale.
	 */
	private void verifyStar(Sprite star, float rotation) {
		verify(map.batch, atLeastOnce()).draw(same(star), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(),
				anyFloat(), anyFloat(), anyFloat(), eq(rotation));
	}

	@Test
	public void tappingLevelZeroShowsItsStarsAndASecondTapLoadsIt() {
		// A first tap on level 0's area only selects it.
		tap(660, 312);
		assertTrue(map.lvlSelected);
		// 60 frames give the stars time to be drawn and the camera time to move.
		frames(game, 60);
		verifyStar(WorldMapContainer.getInstance().getMapGoldStar(), 0);
		verifyStar(WorldMapContainer.getInstance().getMapGreyStar(), -25);

		// The camera has centred on the area, which now lies in the middle of the screen.
		tap(400, 312);
		until(game, LoadingScreen.class);
		assertEquals(0, game.getLvl().level);
	}

	@Test
	public void aLockedLevelAnswersUnavailableAndIsDeselected() {
		// Selecting the area at (545, 128) works, but a tap at the centre then refuses to open it.
		tap(545, 128);
		assertTrue(map.lvlSelected);
		tap(400, 240);
		verify(Headless.<Sound>sound("data/Unavailable.ogg")).play();
		assertFalse(map.lvlSelected);
		frames(game, 30);
		assertTrue(game.getScreen() == map);
	}

	@Test
	public void panFlingAndPinchMoveTheCameraAndBackLeaves() {
		InputProcessor gestures = Gdx.input.getInputProcessor();
		float x = map.guiCam.position.x;
		gestures.touchDown(400, 240, 0, 0);
		gestures.touchDragged(300, 240, 0);
		gestures.touchUp(300, 240, 0, 0);
		// The camera moves against the drag, one unit per pixel: a 100-pixel drag left moves it
		// 100 right.
		assertEquals(x + 100, map.guiCam.position.x, 1e-3f);

		// A quick drag to the right flings the view on to the left over the next frames.
		Headless.input.time = 1000000000L;
		gestures.touchDown(400, 240, 0, 0);
		for (int i = 1; i <= 3; i++) {
			Headless.input.time += 10000000L;
			gestures.touchDragged(400 + 30 * i, 240, 0);
		}
		gestures.touchUp(490, 240, 0, 0);
		x = map.guiCam.position.x;
		frames(game, 10);
		// The fling carries the camera more than 50 units further left over 10 frames.
		assertTrue(map.guiCam.position.x < x - 50);

		gestures.touchDown(300, 240, 0, 0);
		gestures.touchDown(500, 240, 1, 0);
		gestures.touchDragged(600, 240, 1);
		// The fingers start 200 apart and end 300 apart; zoom is the start distance over the
		// current one, 200 / 300.
		assertEquals(200f / 300f, map.guiCam.zoom, 1e-3f);

		Headless.input.keys.add(Input.Keys.BACK);
		until(game, MainMenuScreen.class);
	}
}
