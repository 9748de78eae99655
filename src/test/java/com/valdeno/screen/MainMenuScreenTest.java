/*
 * Drives the main menu headless through taps at screen points. Three points lead to the world map,
 * the settings screen and the game's exit hook, which an anonymous subclass counts. A second test
 * opens the menu once with each of its two boolean flags, reads the last text drawn in the small
 * font, and checks which taps close the box and which move on.
 */
package com.valdeno.screen;

import static com.valdeno.Headless.frames;
import static com.valdeno.Headless.tap;
import static com.valdeno.Headless.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.valdeno.Headless;
import com.valdeno.ValdeNo;
import com.valdeno.util.FontContainer;
import com.valdeno.util.GraphicContainer;

import org.junit.Before;
import org.junit.Test;

public class MainMenuScreenTest {

	/**
	 * Raised by the anonymous game's onExit; the quit tap passes once it is above zero.
	 */
	private int exits;
	private ValdeNo game;

	@Before
	public void setUp() {
		Headless.init();
		game = Headless.started(new ValdeNo() {
			@Override
			public void onExit() {
				exits++;
			}
		});
	}

	@Test
	public void startSettingsAndQuitLeadWhereTheySay() {
		tap(game, 400, 150);
		until(game, WorldMapScreen.class);

		// Each check needs a fresh menu, because the previous tap has already left it.
		game.setScreen(new MainMenuScreen(game));
		tap(game, 372, 230);
		until(game, SettingsScreen.class);

		game.setScreen(new MainMenuScreen(game));
		tap(game, 392, 310);
		// Exiting changes no screen, so the test runs 100 frames and then reads the counter.
		frames(game, 100);
		assertTrue(exits > 0);
	}

	@Test
	public void gameOverAndDemoBoxesShowTheirTextAndATouchClosesThem() {
		MainMenuScreen menu = new MainMenuScreen(game, true, false);
		game.setScreen(menu);
		menu.batch = spy(menu.batch);
		frames(game, 1);
		assertEquals("Ladybugs are depending on you!", Headless.lastText(FontContainer.getInstance().getSmallFont()));

		tap(game, 400, 150);
		// Clearing the calls made before the tap limits never() to the 100 frames after it, when
		// the window must no longer be drawn.
		clearInvocations(menu.batch);
		frames(game, 100);
		verify(menu.batch, never()).draw(eq(GraphicContainer.getInstance().getSimpleGameWindow()), anyFloat(), anyFloat());
		assertTrue(game.getScreen() == menu);

		menu = new MainMenuScreen(game, false, true);
		game.setScreen(menu);
		frames(game, 60);
		assertEquals("with 5 star rating!", Headless.lastText(FontContainer.getInstance().getSmallFont()));
		// The first tap leaves this menu showing; only the second tap reaches the world map.
		tap(game, 400, 150);
		frames(game, 100);
		assertTrue(game.getScreen() == menu);
		tap(game, 400, 150);
		until(game, WorldMapScreen.class);
	}
}
