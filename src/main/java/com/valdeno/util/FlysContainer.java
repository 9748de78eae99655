/*
 * Holds the shared game-objects atlas, one FlyContainer per playable fly and the extra animations
 * shown for flies in menus. init must run after Assets has finished loading the game-objects
 * atlas: it stores that atlas first, because each FlyContainer constructor reads it back through
 * getInstance().getAtlas(), then builds the menu animations from the same atlas. getFlyContainer
 * picks a container by fly name for the game code.
 */
package com.valdeno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class FlysContainer {

	// static instance
	private static FlysContainer instance = null;

	// atlas
	private TextureAtlas atlas;

	// fly containers
	private FlyContainer bazzContainer;
	private FlyContainer aziziContainer;
	private FlyContainer fuzziContainer;

	// menu fly animations
	private Animation fuzziAction;
	private Animation bazzActionLeft;
	private Animation bazzActionRight;
	private Animation bazzActionUp;
	private Animation bazzActionDown;
	private Animation aziziAnimation;

	private FlysContainer() {
		super();
	}

	public static FlysContainer getInstance() {
		if (instance == null) {
			instance = new FlysContainer();
		}
		return instance;
	}

	/**
	 * Storing the atlas before the three constructors is required; otherwise each FlyContainer
	 * would call createSprites on a null atlas and throw.
	 */
	public void init() {
		atlas = Assets.getInstance().getGameObjects();
		bazzContainer = new FlyContainer("bazz");
		aziziContainer = new FlyContainer("azizi");
		fuzziContainer = new FlyContainer("fuzzi");

		Array<Sprite> animList;
		Sprite[] sprites;

		animList = getAtlas().createSprites("fuzzyAction");
		sprites = animList.toArray(Sprite.class);
		fuzziAction = new Animation(FlyContainer.frameDuration, sprites[0],
				sprites[1], sprites[2], sprites[3], sprites[4], sprites[5]);

		// The azizi and four bazz menu animations loop frames 0, 1 and 2 three times, giving nine
		// frames or 0.63 seconds per cycle; the fuzzi one plays six distinct frames in 0.42
		// seconds.
		animList = getInstance().getAtlas().createSprites("aziziAction");
		sprites = animList.toArray(Sprite.class);
		aziziAnimation = new Animation(FlyContainer.frameDuration, sprites[0],
				sprites[1], sprites[2], sprites[0], sprites[1], sprites[2],
				sprites[0], sprites[1], sprites[2]);

		animList = getInstance().getAtlas().createSprites("bazzActionLeft");
		sprites = animList.toArray(Sprite.class);
		bazzActionLeft = new Animation(FlyContainer.frameDuration, sprites[0],
				sprites[1], sprites[2], sprites[0], sprites[1], sprites[2],
				sprites[0], sprites[1], sprites[2]);

		animList = getInstance().getAtlas().createSprites("bazzActionRight");
		sprites = animList.toArray(Sprite.class);
		bazzActionRight = new Animation(FlyContainer.frameDuration,
				sprites[0], sprites[1], sprites[2], sprites[0], sprites[1],
				sprites[2], sprites[0], sprites[1], sprites[2]);

		animList = getInstance().getAtlas().createSprites("bazzActionUp");
		sprites = animList.toArray(Sprite.class);
		bazzActionUp = new Animation(FlyContainer.frameDuration, sprites[0],
				sprites[1], sprites[2], sprites[0], sprites[1], sprites[2],
				sprites[0], sprites[1], sprites[2]);

		animList = getInstance().getAtlas().createSprites("bazzActionDown");
		sprites = animList.toArray(Sprite.class);
		bazzActionDown = new Animation(FlyContainer.frameDuration,
				sprites[0], sprites[1], sprites[2], sprites[0], sprites[1],
				sprites[2], sprites[0], sprites[1], sprites[2]);
	}

	/**
	 * Any name other than azizi or fuzzi yields the bazz container; before init all three
	 * containers are null.
	 */
	public FlyContainer getFlyContainer(final String flyName) {
		return ((flyName.equals("bazz")) ? bazzContainer
				: (flyName.equals("azizi") ? aziziContainer
						: (flyName.equals("fuzzi") ? fuzziContainer
								: bazzContainer)));
	}

	/**
	 * Only drops the atlas reference and logs; the fly containers and animations built from it
	 * stay in place, and the atlas is not unloaded from the manager here.
	 */
	public void dispose() {
		atlas = null;
		Gdx.app.log("3flys", "Disposed Fly data.");
	}

	public TextureAtlas getAtlas() {
		return atlas;
	}

	public Animation getFuzziAction() {
		return fuzziAction;
	}

	public Animation getBazzActionLeft() {
		return bazzActionLeft;
	}

	public Animation getBazzActionRight() {
		return bazzActionRight;
	}

	public Animation getBazzActionUp() {
		return bazzActionUp;
	}

	public Animation getBazzActionDown() {
		return bazzActionDown;
	}

	public Animation getAziziAnimation() {
		return aziziAnimation;
	}

}
