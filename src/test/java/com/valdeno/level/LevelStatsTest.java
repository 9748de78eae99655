/*
 * Sets the level's totals, counts coins, ladybugs and deaths, and checks the star rating for each
 * set. The score is 2 per coin plus 20 per ladybug, minus 20 per death, against the best possible
 * score.
 */
package com.valdeno.level;

import static org.junit.Assert.assertEquals;

import com.valdeno.Headless;

import org.junit.Test;

public class LevelStatsTest {

	@Test
	public void starsFollowTheScoreOfCoinsLadybugsAndDeaths() {
		Headless.init();
		LevelStats stats = LevelStats.getInstance();
		stats.setTotalCoins(0);
		stats.setTotalLadybugs(0);
		// With nothing to collect, the rating is one star.
		stats.init();
		assertEquals(1, stats.getStars());

		// Out of 10 coins and 4 ladybugs the best score is 2 * 10 + 20 * 4 = 100.
		stats.setTotalCoins(10);
		stats.setTotalLadybugs(4);
		// Row { 10, 3, 2, 3 } scores 20 + 60 - 40 = 40 of 100, which is three stars. Row { 10, 4,
		// 5, 1 } scores 20 + 80 - 100 = 0, which is one star.
		int[][] coinsLadybugsDeathsStars = { { 5, 0, 0, 1 }, { 0, 1, 0, 2 }, { 10, 1, 0, 3 }, { 10, 3, 2, 3 },
				{ 0, 3, 0, 4 }, { 0, 4, 0, 5 }, { 10, 4, 5, 1 } };
		for (int[] row : coinsLadybugsDeathsStars) {
			// init clears the counts before each row but keeps the totals set above.
			stats.init();
			for (int i = 0; i < row[0]; i++) stats.countCoin();
			for (int i = 0; i < row[1]; i++) stats.countLadybug();
			for (int i = 0; i < row[2]; i++) stats.countFlyDeath();
			assertEquals(row[3], stats.getStars());
		}
	}
}
