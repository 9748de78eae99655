/*
 * Runs three loading steps (fly graphics, textures, then level layout) and records progress in a
 * shared counter from 0 to 3 that isDataLoaded compares with 3. Each step runs only while the
 * counter is below its own number, so repeated calls are skipped and the steps must be called in
 * that order.
 */
package com.valdeno.util;

import com.badlogic.gdx.Gdx;
import com.valdeno.level.Level;

public class DataLoader {

	private static int progressIndicator = 0;

	private DataLoader() {
		super();
	}

	public static void loadFlyGraphic() {
		if (progressIndicator < 1) {
			FlysContainer.getInstance().init();
			progressIndicator = 1;
		}
	}

	public static void loadTextures() {
		if (progressIndicator < 2) {
			GraphicContainer.getInstance().init();
			progressIndicator = 2;
		}
	}

	public static void loadLevelLayout(final Level lvl) {
		if (progressIndicator < 3) {
			LevelLayoutContainer.getInstance().init(lvl);
			Gdx.app.log("3flys", "Level data loaded");
			progressIndicator = 3;
		}
	}

	/**
	 * Resets only the counter, so the next calls rerun every step.
	 */
	public static void dispose() {
		progressIndicator = 0;
	}

	public static int getProgressIndicator() {
		return progressIndicator;
	}

	public static boolean isDataLoaded() {
		return progressIndicator == 3;
	}
}
