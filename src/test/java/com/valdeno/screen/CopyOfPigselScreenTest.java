/*
 * Runs the logo screen headless for 300 frames with a spied batch. It checks that the game name is
 * drawn at (144, -16), that the icon goes through the nine-float draw that carries origin, size,
 * scale and rotation, and that the game is still on this screen.
 */
package com.valdeno.screen;

import static com.valdeno.Headless.frames;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.valdeno.Headless;
import com.valdeno.ValdeNo;
import com.valdeno.util.Assets;
import com.valdeno.util.GraphicContainer;

import org.junit.Before;
import org.junit.Test;

public class CopyOfPigselScreenTest {

	@Before
	public void setUp() {
		Headless.init();
	}

	@Test
	public void drawsTheGameNameAndTheZoomingAziziIconAndStays() {
		ValdeNo game = Headless.started(new ValdeNo());
		// Queuing the logos and then finishing loading synchronously means the textures exist
		// before the screen is built.
		Assets.getInstance().initLogos();
		Assets.getInstance().getManager().finishLoading();
		CopyOfPigselScreen screen = new CopyOfPigselScreen(game);
		game.setScreen(screen);
		// Spying only after setScreen records just the draws of the frames that follow.
		screen.batch = spy(screen.batch);
		frames(game, 300);

		verify(screen.batch, atLeastOnce()).draw(same(Assets.getInstance().getGameName()), eq(144f), eq(-16f));
		verify(screen.batch, atLeastOnce()).draw(same(GraphicContainer.getInstance().getAziziON()), anyFloat(),
				anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat());
		// Identity, not equality: after 300 frames the game has not switched to another screen.
		assertTrue(game.getScreen() == screen);
	}
}
