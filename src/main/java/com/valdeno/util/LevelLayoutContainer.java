/*
 * Builds a level's collision map and its foreground and background parallax layers. init reads the
 * collision image straight from internal files and passes GameParallaxLayer the same tile and
 * background path lists that Assets.initWorld queues, so both must keep the same naming scheme.
 * dispose frees all three and drops the singleton.
 */
package com.valdeno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.valdeno.level.Level;
import com.valdeno.parallax.GameParallaxLayer;

public class LevelLayoutContainer {

	// static instance
	private static LevelLayoutContainer instance;

	public static final int WALL = 0x000000;
	public static final int ACID = 0x00FF00;
	public static final int THORN = 0xFF0000;
	public static final int DOOR = 0xBBBBBB;

	private Pixmap collisionMap;
	private GameParallaxLayer foreground;
	private GameParallaxLayer background;

	private LevelLayoutContainer() {
		super();
	}

	public static LevelLayoutContainer getInstance() {
		if (instance == null) {
			instance = new LevelLayoutContainer();
		}
		return instance;
	}

	public void init(final Level lvl) {
		Gdx.app.log("3flys", "Building World...");

		// init collision map
		collisionMap = new Pixmap(Gdx.files.internal("data/level" + lvl.level
				+ "/c2.png"));

		// init foreground images array
		String[] imgNames = new String[lvl.width * lvl.height];
		// Tile names run from 1 to width times height, so a 2 by 2 level gives 1.png to 4.png,
		// matching the numbering in Assets.initWorld.
		for (int i = 0; i < imgNames.length; i++) {
			imgNames[i] = "data/level" + lvl.level + "/" + (i + 1) + ".png";
		}

		// Same grouping of levels by three as in Assets.initWorld and unloadWorld; change all
		// three places together.
		String folder = "bg1-3";
		if (lvl.level > 3 && lvl.level <= 6) {
			folder = "bg4-6";
		} else if (lvl.level > 6) {
			folder = "bg7-9";
		}

		// init background images array
		String[] imgBackgroundNames = new String[4];
		for (int i = 1; i < 5; i++) {
			imgBackgroundNames[i - 1] = "data/background/"
					+ folder + "/bg" + i + ".png";
		}

		foreground = new GameParallaxLayer(imgNames, 0, lvl.width, lvl.height);
		background = new GameParallaxLayer(imgBackgroundNames, 1, 2, 2);

		Gdx.app.log("3flys", "World built.");
	}

	public void dispose() {
		if (collisionMap != null) {
			collisionMap.dispose();
		}
		if (background != null) {
			background.dispose();
		}
		if (foreground != null) {
			foreground.dispose();
		}
		collisionMap = null;
		background = null;
		foreground = null;
		// After dispose, getInstance returns a new empty container whose getters return null until
		// init runs.
		instance = null;
		Gdx.app.log("3flys", "Disposed Layout elements.");
	}

	public Pixmap getCollisionMap() {
		return collisionMap;
	}

	public GameParallaxLayer getForeground() {
		return foreground;
	}

	public GameParallaxLayer getBackground() {
		return background;
	}
}
