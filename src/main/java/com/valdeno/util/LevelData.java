/*
 * Immutable pair of a level number and the stars recorded for it.
 */
package com.valdeno.util;

public class LevelData {
	
	private final int lvl;
	private final int stars;
	
	public LevelData(final int level, final int numberOfStars) {
		lvl = level;
		stars = numberOfStars;
	}
	
	public int getLvl() {
		return lvl;
	}
	public int getStars() {
		return stars;
	}
}
