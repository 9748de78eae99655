package com.valdeno.parallax;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/**
 * An OrthographicCamera that can also give the matrix of a layer which moves slower than the
 * camera, so a background drawn with it scrolls at a fraction of the camera's speed.
 */
public class ParallaxCamera extends OrthographicCamera {

	/**
	 * The returned matrix is this field, so each call overwrites what an earlier call returned; a
	 * caller that needs two layers at once must copy the first.
	 */
	private final Matrix4 parallaxView = new Matrix4();
	private final Matrix4 parallaxCombined = new Matrix4();
	private final Vector3 tmp = new Vector3();
	private final Vector3 tmp2 = new Vector3();

	public ParallaxCamera(float viewportWidth, float viewportHeight) {
		super(viewportWidth, viewportHeight);
	}

	/**
	 * Returns the projection-view matrix of a view centred on the camera's position scaled by the
	 * given factors; 1 gives the camera's own combined matrix as of its last update(). The camera's
	 * position and combined matrix are left as they were.
	 */
	public Matrix4 calculateParallaxMatrix(float parallaxX, float parallaxY) {
		tmp.set(position);
		tmp.x *= parallaxX;
		tmp.y *= parallaxY;
		// tmp2 holds the look-at target, one direction step past the scaled eye; building it in
		// tmp would move the eye as well.
		parallaxView.setToLookAt(tmp, tmp2.set(tmp).add(direction), up);
		return parallaxCombined.set(projection).mul(parallaxView);
	}
}
