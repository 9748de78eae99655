/*
 * Holds the "pickupType" values that PickupFactory matches, ignoring case, so "doorKey" also
 * matches "doorkey".
 */
package com.valdeno.level.model;

public final class PickupType {

	public final static String COIN_PICKUP 	= "coinPickup";
	public final static String COIN 		= "coin";
	public final static String LADYBUG 		= "ladybug";
	public final static String DOOR_KEY 	= "doorKey";
	public final static String DOOR_LOCK 	= "doorLock";
	public final static String STORY_TRIGGER= "storytrigger";
	
	private PickupType() {}
	
}
