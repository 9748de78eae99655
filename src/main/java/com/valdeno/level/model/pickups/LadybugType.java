/*
 * String constants naming the three ladybug colours. The private constructor stops the class from
 * being instantiated.
 */
package com.valdeno.level.model.pickups;

public final class LadybugType {

	private LadybugType() {
	}

	public static final String BLUE = "blue";
	public static final String PURPLE = "purple";
	public static final String RED = "red";
}
