/*
 * Holds the "animType" text values that GameAnimationFactory matches. The comparison ignores case,
 * so the value "theFly" also matches "thefly" in a level file.
 */
package com.valdeno.level.model;

public final class GameAnimationType {
	
	public static final String BUBBLE_LARGE 	= "bubblelarge";
	public static final String BUBBLE_SMALL 	= "bubblesmall";
	public static final String LASER_EMITTER 	= "laserdoorbase";
	public static final String LASER_RECEIVER 	= "laserdoorreceiver";
	public static final String LURKING_EYES 	= "lurkingeyes";
	public static final String FLYING_LADYBUG 	= "flyingladybug";
	public static final String SPROCKETS		= "sprockets";
	public static final String FLY				= "theFly";
	public static final String ZED				= "zed";
	
	private GameAnimationType() {}
	
}
