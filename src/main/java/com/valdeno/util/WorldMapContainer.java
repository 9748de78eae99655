/*
 * Holds the world-map sprites cut from a texture atlas supplied by Assets, behind one shared
 * instance. init must run before the getters, which return null until then. dispose unloads the
 * map textures from the asset manager and clears the sprites and the instance.
 */
package com.valdeno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class WorldMapContainer {
	
	private static WorldMapContainer instance;
	private TextureAtlas atlas;
	
	private Array<Sprite> mapLevelsList;
	private Sprite mapGoldStar;
	private Sprite mapGreyStar;
	private Sprite mapLockedLvl;
	private Sprite mapMapUnlockedLvl;
	
	private WorldMapContainer() {
	}
	
	public static WorldMapContainer getInstance() {
		if (instance == null) {
			instance = new WorldMapContainer();
		}
		return instance;
	}
	
	public void init() {
		
		atlas = Assets.getInstance().getWorldMapElemets();
		
		mapLockedLvl = atlas.createSprite("Locked");
		mapMapUnlockedLvl = atlas.createSprite("Unlocked");
		
		// createSprites returns one sprite for each atlas region named lvl, ordered by region
		// index.
		mapLevelsList = atlas.createSprites("lvl");
		
		mapGoldStar = atlas.createSprite("GoldStar");
		mapGreyStar = atlas.createSprite("GrayStar");
		
		Gdx.app.log("3flys", "Loaded World Map elements...");
	}
	
	public Array<Sprite> getMapLevelsList() {
		return mapLevelsList;
	}

	public Sprite getMapGoldStar() {
		return mapGoldStar;
	}

	public Sprite getMapGreyStar() {
		return mapGreyStar;
	}

	public Sprite getMapLockedLvl() {
		return mapLockedLvl;
	}

	public Sprite getMapMapUnlockedLvl() {
		return mapMapUnlockedLvl;
	}
	
	public void dispose() {
		// Each path is unloaded only when the manager reports it loaded. The sprites are nulled
		// afterwards because they draw from these textures.
		if(Assets.getInstance().getManager().isLoaded("data/worldmap/1.png")) {
			Assets.getInstance().getManager().unload("data/worldmap/1.png");
		}
		if(Assets.getInstance().getManager().isLoaded("data/worldmap/2.png")) {
			Assets.getInstance().getManager().unload("data/worldmap/2.png");
		}
		if(Assets.getInstance().getManager().isLoaded("data/worldmap/pack")) {
			Assets.getInstance().getManager().unload("data/worldmap/pack");
		}
		atlas = null;
		mapLevelsList = null;
		mapGoldStar = null;
		mapGreyStar = null;
		mapLockedLvl = null;
		mapMapUnlockedLvl = null;
		instance = null;
	}
}
