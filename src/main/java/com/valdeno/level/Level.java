/*
 * Holds one level's settings and state flags, and owns the object container and renderer that run
 * it. The constructor has XMLHelper load the level data. init must run before updatePhysics or
 * renderLevel, because both only hand the frame to container and renderer, which stay null until
 * init builds them. dispose releases the renderer and music and clears the shared singletons, so
 * those singletons start empty for the next level.
 */
package com.valdeno.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.valdeno.level.model.ActivatedObjects;
import com.valdeno.level.model.KeyChain;
import com.valdeno.util.DataLoader;
import com.valdeno.util.LevelLayoutContainer;
import com.valdeno.util.SoundsContainer;
import com.valdeno.util.XMLHelper;

public class Level {

	public int width;
	public int height;
	public final int level;
	public boolean quitLevel;
	public boolean gamePaused;
	public LevelObjectsContainer container;
	public LevelRenderer renderer;
	public boolean levelEnded;
	public int ladybugsTreshold;

	private final Rectangle renderingBounds;

	public Level(int level) {
		this.level = level;
		XMLHelper.getInstance().init(this);
		XMLHelper.getInstance().setLevelData(this);
		// Covers the screen plus a margin of 100 on the left and bottom and 200 on the right and
		// top. For example, on an 800x480 screen it spans x from -100 to 1000 and y from -100 to
		// 680.
		this.renderingBounds = new Rectangle(-100, -100,
				Gdx.graphics.getWidth() + 300, Gdx.graphics.getHeight() + 300);

	}

	/**
	 * The container's constructor reads ladybugsTreshold into its hint text, so that value must
	 * already be set when this runs.
	 */
	public void init() {
		container = new LevelObjectsContainer(this);
		this.renderer = new LevelRenderer(this);
		levelEnded = false;
		quitLevel = false;

	}

	public void updatePhysics(float deltaTime) {
		container.update(deltaTime);
	}

	public void renderLevel(float deltaTime) {
		renderer.render(deltaTime);
	}

	/**
	 * Can be called even if init never ran, because renderer is null-checked. Level state is
	 * dropped only by clearing the container reference.
	 */
	public void dispose() {
		Gdx.app.log("3flys", "Disposing level data...");
		if (renderer != null) {
			renderer.dispose();
		}
		SoundsContainer.getInstance().stopMusic();
		DataLoader.dispose();
		container = null;
		renderer = null;
		KeyChain.getInstance().dispose();
		LevelLayoutContainer.getInstance().dispose();
		ActivatedObjects.getInstance().dispose();
		Gdx.app.log("3flys", "Disposed Level data.");
	}

	public Rectangle getRenderingBounds() {
		return renderingBounds;
	}

}
