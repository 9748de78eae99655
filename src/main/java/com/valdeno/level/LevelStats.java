/*
 * Keeps a level session's running statistics in one shared, lazily created instance. Deaths, coins
 * and ladybugs are counted during play, while the level totals are set from outside. init resets
 * the session counters but leaves the totals unchanged.
 */
package com.valdeno.level;

import com.badlogic.gdx.Gdx;

/**
 * Level statistic for the game session.
 * 
 */
public class LevelStats {

	private static LevelStats instance;

	private int flyDeaths;
	private int coins;
	private int ladybugs;
	private int totalCoins;
	private int totalLadybugs;
	private int lives;
	private int ladybugCounter;
	
	private LevelStats() {
	}

	public static LevelStats getInstance() {
		if (instance == null) {
			instance = new LevelStats();
		}
		return instance;
	}

	public void init() {
		flyDeaths = 0;
		coins = 0;
		lives = 33;
		ladybugs = 0;
		ladybugCounter = 0;
	}

	public void countFlyDeath() {
		flyDeaths++;
	}

	public void countCoin() {
		coins++;
	}
	
	public void countLadybug() {
		ladybugs++;
	}

	/**
	 * Coins weigh 2 and ladybugs 20, and each death subtracts 20. With totals of 50 coins and 5
	 * ladybugs, max is 200; 40 coins, 3 ladybugs and 2 deaths score 100/200 = 0.5. Zero totals
	 * give 0.
	 */
	private float calculateScore() {
		int max = totalCoins * 2 + totalLadybugs * 20;
		return max == 0 ? 0 : (float) (coins * 2 + ladybugs * 20 - flyDeaths * 20) / max;
	}
	
	/**
	 * Maps the score into bands 0.2 wide for 1 to 5 stars, so 0.5 gives 3 stars and any negative
	 * score gives 1.
	 */
	public int getStars(){
		return calculateScore() < 0.2f ? 1 : calculateScore() >= 0.2f && calculateScore() < .4f ? 2 : (calculateScore() >= 0.4f && calculateScore() < 0.6f ? 3
				: (calculateScore() >= 0.6f && calculateScore() < 0.8f ? 4 : 5));
	}
	
	public int getFlyDeaths() {
		return flyDeaths;
	}

	public int getCoins() {
		return coins;
	}
	
	public int getLadybugs() {
		return ladybugs;
	}

	public int getLives() {
		return lives;
	}

	public void setLives(int lives) {
		this.lives = lives;
	}

	public int getTotalCoins() {
		return totalCoins;
	}

	public void setTotalCoins(int totalCoins) {
		this.totalCoins = totalCoins;
		Gdx.app.log("3flys", "Coins per level: " + totalCoins);
	}

	public int getTotalLadybugs() {
		return totalLadybugs;
	}

	public void setTotalLadybugs(int totalLadybugs) {
		this.totalLadybugs = totalLadybugs;
		Gdx.app.log("3flys", "Ladybugs per level: " + totalLadybugs);
	}

	public int getLadybugCounter() {
		return ladybugCounter;
	}
	
	public void addLadybug() {
		this.ladybugCounter++;
	}
}
