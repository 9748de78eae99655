/*
 * Wraps one shared libGDX AssetManager and names the files each screen needs. The init methods
 * only queue textures and atlases, the getters fetch them once loading has finished, and
 * unloadWorld releases what initWorld queued. Callers drive loading themselves through getManager,
 * for example by updating or finishing the manager before any getter runs. The level methods build
 * paths from a Level's number and grid size, and the container classes read their atlases through
 * the getters here.
 */
package com.valdeno.util;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.valdeno.level.Level;

public final class Assets {

	public static final String COMPANY_LOGO = "data/logos/pigsel512.png";
	public static final String GAME_NAME = "data/logos/ZedsGame512.png";
	public static final String WORLD_MAP_1 = "data/worldmap/1.png";
	public static final String WORLD_MAP_2 = "data/worldmap/2.png";
	public static final String GAME_OBJECTS = "data/game_objects/pack";
	public static final String MENUS = "data/menus/pack";
	public static final String WORLD_MAP_ELEMENTS = "data/worldmap/pack";
	public static final String LEVEL_COMPLETED = "data/levelcompleted/pack";

	/**
	 * Created on the first getInstance call; every caller shares this one manager.
	 */
	private static Assets instance;
	private final AssetManager manager;

	private Assets() {
		super();
		manager = new AssetManager();
	}

	public static Assets getInstance() {
		if (instance == null) {
			instance = new Assets();
		}
		return instance;
	}

	// load logos
	public void initLogos() {
		manager.load(COMPANY_LOGO, Texture.class);
		manager.load(GAME_NAME, Texture.class);
	}

	public void initWorldMap() {
		manager.load(WORLD_MAP_1, Texture.class);
		manager.load(WORLD_MAP_2, Texture.class);
	}

	public void initGameObjects() {
		manager.load(GAME_OBJECTS, TextureAtlas.class);
	}

	/**
	 * Queues four background layers and one tile per grid cell. The background folder groups
	 * levels by three: level 5 gives bg4-6, level 7 or above gives bg7-9, and level 3 or below
	 * gives bg1-3. A level 3 wide and 2 high queues 1.png through 6.png.
	 */
	public void initWorld(final Level lvl) {
		String folder = "bg1-3";
		if (lvl.level > 3 && lvl.level <= 6) {
			folder = "bg4-6";
		} else if (lvl.level > 6) {
			folder = "bg7-9";
		}

		// Load background parallax layer 1
		for (int i = 1; i < 5; i++) {
			manager.load("data/background/" + folder + "/bg" + i
					+ ".png", Texture.class);
		}

		for (int i = 1; i < lvl.width * lvl.height + 1; i++) {
			manager.load("data/level" + lvl.level + "/" + i + ".png",
					Texture.class);
		}
	}

	/**
	 * Must receive a Level with the same number and size as the one given to initWorld, because it
	 * rebuilds the identical path strings to unload them.
	 */
	public void unloadWorld(final Level lvl) {
		String folder = "bg1-3";
		if (lvl.level > 3 && lvl.level <= 6) {
			folder = "bg4-6";
		} else if (lvl.level > 6) {
			folder = "bg7-9";
		}

		// Unload background parallax layer 1
		for (int i = 1; i < 5; i++) {
			manager.unload("data/background/" + 
					folder + "/bg" + i
					+ ".png");
		}

		for (int i = 1; i < lvl.width * lvl.height + 1; i++) {
			manager.unload("data/level" + lvl.level + "/" + i + ".png");
		}
	}

	public void initMenus() {
		manager.load(MENUS, TextureAtlas.class);
	}

	public void initWorldMapElements() {
		manager.load(WORLD_MAP_ELEMENTS, TextureAtlas.class);
	}
	
	public void initLevelCompleted() {
		manager.load(LEVEL_COMPLETED, TextureAtlas.class);
	}

	// getters
	public Texture getLogo() {
		return manager.get(COMPANY_LOGO, Texture.class);
	}

	public Texture getGameName() {
		return manager.get(GAME_NAME, Texture.class);
	}

	public Texture getWorldMap1() {
		return manager.get(WORLD_MAP_1, Texture.class);
	}

	public Texture getWorldMap2() {
		return manager.get(WORLD_MAP_2, Texture.class);
	}

	public TextureAtlas getGameObjects() {
		return manager.get(GAME_OBJECTS, TextureAtlas.class);
	}

	public TextureAtlas getMenus() {
		return manager.get(MENUS, TextureAtlas.class);
	}

	public TextureAtlas getWorldMapElemets() {
		return manager.get(WORLD_MAP_ELEMENTS, TextureAtlas.class);
	}

	public TextureAtlas getLevelCompleted() {
		return manager.get(LEVEL_COMPLETED, TextureAtlas.class);
	}

	public AssetManager getManager() {
		return manager;
	}

}
