/*
 * Holds the "monsterType" values that StaticEnemyFactory compares, ignoring case. A value that
 * matches none of the factory branches makes the factory return null.
 */
package com.valdeno.level.model;

public final class StaticEnemyType {
	
	public static final String CARNIVOROUS_PLANT 	= "caplant";
	public static final String MEATEATER_PLANT 		= "meateaterpl";
	public static final String SPIKE_TRAP 			= "spiketrap";
	public static final String FIREBREATH 			= "firebreath";
	public static final String SMALL_SPIDER 		= "sspider";
	public static final String LIZARD 				= "lizard";
	public static final String ELECTRIFYING_WEED 	= "electrifyingweed";
	public static final String DRAGON_TAIL 			= "dragontail";
	public static final String SMALL_BLACK_SAW		= "smallblacksaw";
	public static final String BIG_BLACK_SAW		= "bigblacksaw";
	/**
	 * The stored text "switchsaw" differs from the constant's name, so level files must use
	 * "switchsaw" for this enemy.
	 */
	public static final String SMALL_BLACK_SWITCH_SAW = "switchsaw";
	public static final String XRAY_MACHINE			= "xraymachine";
	public static final String RED_WORM				= "redworm";
	public static final String KILL_ZONE			= "killzone";
	public static final String ANTI_FLY_MINE		= "afmine";
	public static final String TOXIC_POOL			= "toxicpool";
	
	
	private StaticEnemyType() {}
	
}
