/*
 * Calls Keyboard.handleInput on level 0's fly one frame at a time, outside the game's render loop,
 * with keys held in the scripted input. It checks braking when up is let go and slowing before a
 * reversal.
 */
package com.valdeno.level.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.valdeno.Headless;
import com.valdeno.level.model.Fly;

import org.junit.Before;
import org.junit.Test;

public class KeyboardTest {

	private Fly fly;
	/**
	 * JUnit makes a new test instance for each test, so each test gets its own Keyboard.
	 */
	private final Keyboard keyboard = new Keyboard();

	@Before
	public void setUp() {
		Headless.init();
		fly = Headless.fly(Headless.inLevel(0));
	}

	/** One frame of key input, after which the fly keeps the direction as its previous one. */
	private void frame() {
		keyboard.handleInput(fly, 1 / 60f);
		// No render loop runs here, so each frame carries the direction over to the previous one
		// itself.
		fly.getPreviousDirection().set(fly.getDirection());
	}

	@Test
	public void releasingUpWhileHoldingLeftBrakesTheClimb() {
		Headless.input.keys.add(Keys.W);
		Headless.input.keys.add(Keys.A);
		for (int i = 0; i < 60; i++) {
			frame();
		}
		float climb = fly.getVelocity().y;
		Headless.input.keys.remove(Keys.W);
		frame();
		// With only A held, the direction is straight left. The climb speed drops instead of being
		// kept.
		assertEquals(0, fly.getDirection().y, 0);
		assertEquals(-1, fly.getDirection().x, 0);
		assertTrue(fly.getVelocity().y < climb);
	}

	@Test
	public void reversingAtFullSpeedSlowsDownFirst() {
		Headless.input.keys.add(Keys.D);
		for (int i = 0; i < 60; i++) {
			frame();
		}
		// Sixty frames at 1/60 s bring the speed exactly to the cap.
		assertEquals(Fly.maximumSpeed, fly.getVelocity().x, 0);
		Headless.input.keys.remove(Keys.D);
		Headless.input.keys.add(Keys.A);
		frame();
		// One frame of A at full speed leaves the x velocity positive: the fly slows down before
		// it reverses.
		assertTrue(fly.getVelocity().x > 0);
	}
}
