/*
 * Builds the animation set for one fly character from the game-objects atlas held by
 * FlysContainer. The constructor turns the fly's name into a one-letter region prefix and
 * immediately builds every animation, so that atlas must already be set when a FlyContainer is
 * created, as FlysContainer.init does before constructing its three instances. Movement, idle,
 * wing, death and hidden animations are cut from prefixed region lists by fixed positions, while
 * the standard death and hidden-wing frames come from unprefixed regions shared by all flies. The
 * getters hand the finished animations to the game code.
 */
package com.valdeno.util;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;

public class FlyContainer {

	/**
	 * Region name prefixes; for example b plus move selects the regions named bmove.
	 */
	private static final String FUZZY_CODE = "f";
	private static final String BAZZ_CODE = "b";
	private static final String AZIZI_CODE = "a";
	/**
	 * Seconds per frame for most animations; a three-frame move animation therefore spans 0.21
	 * seconds.
	 */
	public static final float frameDuration = .07f;
	/**
	 * Shorter frame time for the blue and red deaths: 25 frames at 0.03 seconds last 0.75 seconds.
	 */
	public static final float electricDeathFrameDuration = .03f;

	private Animation flyUp;
	private Animation flyDown;
	private Animation flyLeft;
	private Animation flyRight;
	private Animation flyDownLeft;
	private Animation flyDownRight;
	private Animation flyUpLeft;
	private Animation flyUpRight;
	private Animation flyIdle;
	private Animation flyWings;
	private Animation flyStandardDeath;
	private Animation flyAcidDeath;
	private Animation flyBurnedDeath;
	private Animation flyBlueDeath;
	private Animation flyRedDeath;
	private Animation flyHidden;
	private Animation flyHiddenWings;
	
	private String selectedFlyPrefix;

	/**
	 * Only the names bazz, azizi and fuzzi map to a prefix; FlysContainer passes and looks up
	 * these same strings.
	 */
	protected FlyContainer(final String selectedFly) {
		if (selectedFly.equals("bazz")) {
			selectedFlyPrefix = BAZZ_CODE;
		} else if (selectedFly.equals("azizi")) {
			selectedFlyPrefix = AZIZI_CODE;
		} else if (selectedFly.equals("fuzzi")) {
			selectedFlyPrefix = FUZZY_CODE;
		}
		init();
	}

	/**
	 * Frames are picked by fixed positions in each list the atlas returns, so the move list needs
	 * at least 20 entries, burned 19, blue and red 25, standard and acid 9, hidden 1 and wing 2; a
	 * shorter list throws ArrayIndexOutOfBoundsException here.
	 */
	private void init() {
		// moving elements
		Array<Sprite> animList = FlysContainer.getInstance().getAtlas()
				.createSprites(selectedFlyPrefix + "move");
		Sprite[] moveSprites = animList.toArray(Sprite.class);
		// Every directional animation starts on move frame 0 and then plays its own pair, for
		// example up uses 1 and 2 and down-right uses 15 and 16.
		flyUp = new Animation(frameDuration, moveSprites[0], moveSprites[1],
				moveSprites[2]);
		// Idle holds frame 0 and shows frame 17 at the first and twelfth of its 14 frames, each
		// lasting 0.14 seconds, so one cycle takes 1.96 seconds.
		flyIdle = new Animation(frameDuration * 2, moveSprites[17],
				moveSprites[0], moveSprites[0], moveSprites[0], moveSprites[0],
				moveSprites[0], moveSprites[0], moveSprites[0], moveSprites[0],
				moveSprites[0], moveSprites[0], moveSprites[17], moveSprites[0],
				moveSprites[0]);
		flyDown = new Animation(frameDuration, moveSprites[0], moveSprites[3],
				moveSprites[4]);

		// Wing frames 18 and 19 alternate every 0.05 seconds, faster than the body frames.
		flyWings = new Animation(frameDuration - 0.02f, moveSprites[18],
				moveSprites[19]);
		flyLeft = new Animation(frameDuration, moveSprites[0], moveSprites[5],
				moveSprites[6]);
		flyRight = new Animation(frameDuration, moveSprites[0], moveSprites[7],
				moveSprites[8]);
		flyUpLeft = new Animation(frameDuration, moveSprites[0], moveSprites[9],
				moveSprites[10]);
		flyUpRight = new Animation(frameDuration, moveSprites[0],
				moveSprites[11], moveSprites[12]);
		flyDownLeft = new Animation(frameDuration, moveSprites[0],
				moveSprites[13], moveSprites[14]);
		flyDownRight = new Animation(frameDuration, moveSprites[0],
				moveSprites[15], moveSprites[16]);

		// Standard death frames come from regions without the fly prefix, so all three flies share
		// them.
		animList = FlysContainer.getInstance().getAtlas()
				.createSprites("standard");
		Sprite[] standardSprites = animList
				.toArray(Sprite.class);
		flyStandardDeath = new Animation(frameDuration, standardSprites[0],
				standardSprites[1], standardSprites[2], standardSprites[3],
				standardSprites[4], standardSprites[5], standardSprites[6],
				standardSprites[7], standardSprites[8]);

		// acid
		animList = FlysContainer.getInstance().getAtlas()
				.createSprites(selectedFlyPrefix + "acid");
		Sprite[] acidSprites = animList.toArray(Sprite.class);
		flyAcidDeath = new Animation(frameDuration, acidSprites[0],
				acidSprites[1], acidSprites[2], acidSprites[3], acidSprites[4],
				acidSprites[5], acidSprites[6], acidSprites[7], acidSprites[8]);

		// burned
		animList = FlysContainer.getInstance().getAtlas()
				.createSprites(selectedFlyPrefix + "burned");
		Sprite[] burnedSprites = animList.toArray(Sprite.class);
		// Burned death plays 19 frames at 0.07 seconds, about 1.33 seconds in all.
		flyBurnedDeath = new Animation(frameDuration, burnedSprites[0],
				burnedSprites[1], burnedSprites[2], burnedSprites[3],
				burnedSprites[4], burnedSprites[5], burnedSprites[6],
				burnedSprites[7], burnedSprites[8], burnedSprites[9],
				burnedSprites[10], burnedSprites[11], burnedSprites[12],
				burnedSprites[13], burnedSprites[14], burnedSprites[15],
				burnedSprites[16], burnedSprites[17], burnedSprites[18]);

		// blue
		animList = FlysContainer.getInstance().getAtlas()
				.createSprites(selectedFlyPrefix + "blue");
		Sprite[] blueSprites = animList.toArray(Sprite.class);
		flyBlueDeath = new Animation(electricDeathFrameDuration, blueSprites[0],
				blueSprites[1], blueSprites[2], blueSprites[3], blueSprites[4],
				blueSprites[5], blueSprites[6], blueSprites[7], blueSprites[8],
				blueSprites[9], blueSprites[10], blueSprites[11],
				blueSprites[12], blueSprites[13], blueSprites[14],
				blueSprites[15], blueSprites[16], blueSprites[17],
				blueSprites[18], blueSprites[19], blueSprites[20],
				blueSprites[21], blueSprites[22], blueSprites[23],
				blueSprites[24]);

		// red
		animList = FlysContainer.getInstance().getAtlas()
				.createSprites(selectedFlyPrefix + "red");
		Sprite[] redSprites = animList.toArray(Sprite.class);
		flyRedDeath = new Animation(electricDeathFrameDuration, redSprites[0],
				redSprites[1], redSprites[2], redSprites[3], redSprites[4],
				redSprites[5], redSprites[6], redSprites[7], redSprites[8],
				redSprites[9], redSprites[10], redSprites[11], redSprites[12],
				redSprites[13], redSprites[14], redSprites[15], redSprites[16],
				redSprites[17], redSprites[18], redSprites[19], redSprites[20],
				redSprites[21], redSprites[22], redSprites[23], redSprites[24]);

		// hidden
		animList = FlysContainer.getInstance().getAtlas()
				.createSprites(selectedFlyPrefix + "hidden");
		Sprite[] hiddenSprites = animList.toArray(Sprite.class);
		// Hidden repeats its single first frame, so the fly shows a still image while hidden.
		flyHidden = new Animation(frameDuration, hiddenSprites[0],
				hiddenSprites[0]);
		
		// Hidden wings, like the standard death, use unprefixed regions shared by all flies.
		animList = FlysContainer.getInstance().getAtlas()
				.createSprites("wing");
		Sprite[] wingSprites = animList.toArray(Sprite.class);
		flyHiddenWings = new Animation(frameDuration, wingSprites[0],
				wingSprites[1]);
	}

	public Animation getFlyUp() {
		return flyUp;
	}

	public Animation getFlyDown() {
		return flyDown;
	}

	public Animation getFlyLeft() {
		return flyLeft;
	}

	public Animation getFlyRight() {
		return flyRight;
	}

	public Animation getFlyDownLeft() {
		return flyDownLeft;
	}

	public Animation getFlyDownRight() {
		return flyDownRight;
	}

	public Animation getFlyUpLeft() {
		return flyUpLeft;
	}

	public Animation getFlyUpRight() {
		return flyUpRight;
	}

	public Animation getFlyIdle() {
		return flyIdle;
	}

	public Animation getFlyWings() {
		return flyWings;
	}

	public Animation getFlyStandardDeath() {
		return flyStandardDeath;
	}

	public Animation getFlyAcidDeath() {
		return flyAcidDeath;
	}

	public Animation getFlyBurnedDeath() {
		return flyBurnedDeath;
	}

	public Animation getFlyBlueDeath() {
		return flyBlueDeath;
	}

	public Animation getFlyRedDeath() {
		return flyRedDeath;
	}

	public Animation getFlyHidden() {
		return flyHidden;
	}

	public Animation getFlyHiddenWings() {
		return flyHiddenWings;
	}
}
