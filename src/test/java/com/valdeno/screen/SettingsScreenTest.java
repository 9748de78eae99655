/*
 * Exercises the settings screen through taps and the BACK key: two labels toggle music and
 * effects, and leaving writes them to the stored settings. A second test counts generated and
 * deleted GL textures and managed shader programs across one visit, to check what the screen frees
 * when it is left.
 */
package com.valdeno.screen;

import static com.valdeno.Headless.frames;
import static com.valdeno.Headless.tap;
import static com.valdeno.Headless.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.valdeno.Headless;
import com.valdeno.ValdeNo;
import com.valdeno.util.Settings;

import org.junit.Before;
import org.junit.Test;
import org.mockito.InOrder;

public class SettingsScreenTest {

	@Before
	public void setUp() {
		Headless.init();
	}

	@Test
	public void labelsToggleMusicAndEffectsAndBackWritesThem() {
		ValdeNo game = Headless.started(new ValdeNo());
		game.setScreen(new SettingsScreen(game));
		// Touches in the first second are ignored.
		tap(game, 375, 192);
		assertTrue(Settings.isSoundOn());
		// 61 frames take the screen past the first second, so later taps count.
		frames(game, 61);

		// Each tap on this label flips isSoundOn; switching off then on must stop the menu music
		// before playing it again.
		tap(game, 375, 192);
		assertFalse(Settings.isSoundOn());
		tap(game, 375, 192);
		assertTrue(Settings.isSoundOn());
		Music menuMusic = Headless.sound("data/mainscreen.ogg");
		InOrder order = inOrder(menuMusic);
		order.verify(menuMusic).stop();
		order.verify(menuMusic).play();

		// The label at y 292 toggles effects.
		tap(game, 375, 292);
		assertFalse(Settings.isFxOn());

		// BACK is pushed into the headless key queue, and leaving the screen writes both settings.
		Headless.input.keys.add(Input.Keys.BACK);
		until(game, MainMenuScreen.class);
		// A change made after leaving is not written, so a new init reads only what leaving wrote.
		Settings.setFx();
		Settings.init();
		assertTrue(Settings.isSoundOn());
		assertFalse(Settings.isFxOn());
	}

	/** What is left on the GPU is only the new main menu's fade texture. */
	@Test
	public void aVisitFreesTheFadeTexturesAndTheBatchesItMade() {
		ValdeNo game = Headless.started(new ValdeNo());
		// Every generated texture gets id 1, so deletions of id 1 count all of them.
		when(Gdx.gl.glGenTexture()).thenReturn(1);
		// Calls made during startup are cleared, so only textures made from here on are counted.
		clearInvocations(Gdx.gl);
		int shaders = ShaderProgram.getNumManagedShaderPrograms();
		game.setScreen(new SettingsScreen(game));
		frames(game, 30);
		Headless.input.keys.add(Input.Keys.BACK);
		until(game, MainMenuScreen.class);

		int made = mockingDetails(Gdx.gl).getInvocations().stream()
				.mapToInt(i -> i.getMethod().getName().equals("glGenTexture") ? 1 : 0).sum();
		// Of the textures made, all but one must be deleted.
		verify(Gdx.gl, times(made - 1)).glDeleteTexture(1);
		// The managed shader count returning to its start shows the visit's batches were disposed.
		assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
	}
}
