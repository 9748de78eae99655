package com.valdeno.level;

import static com.valdeno.Headless.door;
import static com.valdeno.Headless.doubleTap;
import static com.valdeno.Headless.fly;
import static com.valdeno.Headless.frames;
import static com.valdeno.Headless.place;
import static com.valdeno.Headless.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;
import com.valdeno.Headless;
import com.valdeno.ValdeNo;
import com.valdeno.util.Assets;
import com.valdeno.util.GraphicContainer;

import org.junit.Before;
import org.junit.Test;

public class FlySkillsTest {

	private ValdeNo game;

	@Before
	public void setUp() {
		Headless.init();
	}

	/** Touches a fly's button in the bottom-right corner of the screen. */
	private void select(int x) {
		// y 450 is near the bottom, since screen pixels run down. The fly buttons sit at x 575 and
		// 665.
		tap(game, x, 450);
		frames(game, 2);
	}

	@Test
	public void theHudButtonsSwitchTheActiveFlyButNotToACapturedOne() {
		game = Headless.inLevel(1);
		select(665);
		assertEquals("azizi", fly(game).getFlyName());
		select(575);
		assertEquals("bazz", fly(game).getFlyName());
		// The active fly's button shows its "on" image.
		assertEquals(Assets.getInstance().getGameObjects().findRegion("bazzon").getRegionX(),
				GraphicContainer.getInstance().getBazzON().getRegionX());
		assertFalse(game.getLvl().container.getFlys().get("azizi").isActive());

		// In level 0 azizi is still captured, so its button leaves bazz active.
		game = Headless.inLevel(0);
		select(665);
		assertEquals("bazz", fly(game).getFlyName());
	}

	@Test
	public void bazzsRushBreaksTheRockDoor() {
		game = Headless.inLevel(0);
		for (int hit = 0; hit < 3; hit++) {
			assertFalse(door(game, "door3").isOpen());
			// Each hit needs the fly to come into the rock's sensor afresh, after the skill's pause.
			place(game, 2100, 462);
			frames(game, 100);
			place(game, 2150, 462);
			doubleTap(game, 450, 190);
			frames(game, 5);
		}
		assertTrue(door(game, "door3").isOpen());
	}

	@Test
	public void fuzziEatsThePlantDoor() {
		game = Headless.inLevel(1);
		place(game, 1300, 462);
		for (int bite = 0; bite < 3; bite++) {
			assertFalse(door(game, "door6").isOpen());
			// 100 frames between bites let the skill's pause end.
			frames(game, 100);
			doubleTap(game, 450, 190);
		}
		frames(game, 2);
		assertTrue(door(game, "door6").isOpen());
	}

	@Test
	public void aziziPressesTheLaserSwitchFromAfar() {
		game = Headless.inLevel(1);
		select(665);
		place(game, 1600, 400);
		frames(game, 70);
		assertFalse(door(game, "door7").isOpen());
		// A mirrored laser door has no still image once open.
		door(game, "door7").mirror = true;
		doubleTap(game, 450, 418);
		frames(game, 5);
		assertTrue(game.getLvl().container.getOnoffElements().get("switch4").activated);
		assertTrue(door(game, "door7").isOpen());

		// A second skill while the first still runs leaves its target where it was.
		Rectangle target = new Rectangle(fly(game).getActionMode().getPowerDestination());
		doubleTap(game, 600, 300);
		assertEquals(target, fly(game).getActionMode().getPowerDestination());
	}
}
