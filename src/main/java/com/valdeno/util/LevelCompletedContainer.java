/*
 * Cuts the level-completed screen's background, trophy animations, star sprites and caption
 * sprites from the level-completed atlas held by Assets. That atlas must be queued with
 * Assets.initLevelCompleted and finished loading before init runs. dispose unloads the atlas from
 * the shared manager and drops the singleton itself, so the next getInstance returns a fresh,
 * empty container that needs the atlas loaded and init called again.
 */
package com.valdeno.util;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public final class LevelCompletedContainer {

	//static instance
	private static LevelCompletedContainer instance;
	
	//atlas
	private TextureAtlas atlas;
	
	//background
	private Sprite background;
	
	//trophies
	private Animation trophy_bronze;
	private Animation trophy_silver;
	private Animation trophy_gold;
	
	//stars
	private Sprite star_gold;
	private Sprite star_gray;
	
	//special texts
	private Sprite coins;
	private Sprite deaths;
	private Sprite ladybugs;
	private Sprite level_completed;
	
	private LevelCompletedContainer() {
		super();
	}
	
	public static LevelCompletedContainer getInstance() {
		if(instance == null) {
			instance = new LevelCompletedContainer();
		}
		return instance;
	}
	
	public void init() {
		atlas = Assets.getInstance().getLevelCompleted();
		
		background = atlas.createSprite("Background");
		// Each trophy animation uses every region with that name at 0.1 seconds per frame, so ten
		// regions would make a one-second cycle.
		trophy_bronze = new Animation(.1f, atlas.createSprites("bronze"));
		trophy_silver = new Animation(.1f, atlas.createSprites("silver"));
		trophy_gold = new Animation(.1f, atlas.createSprites("gold"));
		
		star_gold = atlas.createSprite("GoldStar");
		star_gray = atlas.createSprite("GrayStar");
		
		coins = atlas.createSprite("Coins");
		deaths = atlas.createSprite("Deaths");
		ladybugs = atlas.createSprite("Ladybugs");
		level_completed = atlas.createSprite("LevelComplete");
	}

	public Sprite getBackground() {
		return background;
	}

	public Animation getTrophy_bronze() {
		return trophy_bronze;
	}

	public Animation getTrophy_silver() {
		return trophy_silver;
	}

	public Animation getTrophy_gold() {
		return trophy_gold;
	}

	public Sprite getStar_gold() {
		return star_gold;
	}

	public Sprite getStar_gray() {
		return star_gray;
	}

	public Sprite getCoins() {
		return coins;
	}

	public Sprite getDeaths() {
		return deaths;
	}

	public Sprite getLadybugs() {
		return ladybugs;
	}

	public Sprite getLevel_completed() {
		return level_completed;
	}

	public void dispose() {
		// The isLoaded check lets dispose run when the atlas was never loaded or was already
		// unloaded.
		if(Assets.getInstance().getManager().isLoaded(Assets.LEVEL_COMPLETED)) {
			Assets.getInstance().getManager().unload(Assets.LEVEL_COMPLETED);
		}
		atlas = null;
		background = null;
		trophy_bronze = null;
		trophy_silver = null;
		trophy_gold = null;
		star_gold = null;
		star_gray = null;
		coins = null;
		deaths = null;
		ladybugs = null;
		level_completed = null;
		
		// Clearing the instance leaves references kept by callers pointing at the emptied object;
		// fetch a new one through getInstance.
		instance = null;
	}
}
