package com.valdeno.parallax;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Before;
import org.junit.Test;

public class ParallaxCameraTest {

	@Before
	public void setUp() {
		// Vector3.mul(Matrix4) runs in libGDX's native code.
		GdxNativesLoader.load();
	}

	@Test
	public void parallaxMatrixMovesTheViewByTheFactorAndLeavesTheCamera() {
		ParallaxCamera cam = new ParallaxCamera(800, 480);
		cam.position.set(1400, 700, 0);
		cam.update();
		// Cloned so the last check can show that the parallax calculation left combined unchanged.
		float[] combined = cam.combined.val.clone();

		// At factor 1 the result equals the camera's own matrix.
		assertArrayEquals(combined, cam.calculateParallaxMatrix(1, 1).val, 1e-4f);

		// At 0.3 the view is centred on (420, 210): that point lands in the middle of the screen.
		Matrix4 slow = new Matrix4(cam.calculateParallaxMatrix(0.3f, 0.3f));
		// 0.3 × (1400, 700) = (420, 210); the full projection maps the view centre to 0.
		Vector3 centre = new Vector3(420, 210, 0).mul(slow);
		assertEquals(0, centre.x, 1e-4f);
		assertEquals(0, centre.y, 1e-4f);
		// The camera itself is untouched.
		assertEquals(new Vector3(1400, 700, 0), cam.position);
		assertArrayEquals(combined, cam.combined.val, 0);
	}
}
