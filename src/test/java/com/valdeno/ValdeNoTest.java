/*
 * Starts the game under the headless harness and follows it from the company logo, through the
 * game-name screen, to the main menu. Along the way it checks what is loaded, what is released and
 * which music is played, and that the game objects are built.
 */
package com.valdeno;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.audio.Music;
import com.valdeno.screen.GameNameScreen;
import com.valdeno.screen.MainMenuScreen;
import com.valdeno.screen.PigselScreen;
import com.valdeno.util.Assets;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.Settings;

import org.junit.Before;
import org.junit.Test;

public class ValdeNoTest {

	@Before
	public void setUp() {
		// Each test gets a fresh preferences folder, input, GPU mock and sound map, so nothing
		// saved or played by an earlier test is seen here.
		Headless.init();
	}

	@Test
	public void startShowsTheLogosThenTheMainMenu() {
		ValdeNo game = new ValdeNo();
		game.create();
		assertTrue(game.getScreen() instanceof PigselScreen);
		assertTrue(Settings.isSoundOn());
		assertTrue(Assets.getInstance().getManager().isLoaded(Assets.COMPANY_LOGO));

		Headless.until(game, GameNameScreen.class);
		Headless.until(game, MainMenuScreen.class);
		// Both logo assets must be out of the asset manager once the menu shows, not kept for the
		// rest of the run.
		assertFalse(Assets.getInstance().getManager().isLoaded(Assets.COMPANY_LOGO));
		assertFalse(Assets.getInstance().getManager().isLoaded(Assets.GAME_NAME));
		// Headless.sound returns the Music mock that track stored under this path when the game
		// opened it. If the game never opened the file, it returns null and verify fails.
		verify(Headless.<Music>sound("data/mainscreen.ogg")).play();
		// The game objects are built on the way, the lizard and the mine among them.
		for (String enemy : new String[] { "lizard", "afmine" }) {
			assertNotNull(GraphicContainer.getInstance().getSprite(enemy));
			assertNotNull(GraphicContainer.getInstance().getAnimation(enemy));
		}
	}
}
