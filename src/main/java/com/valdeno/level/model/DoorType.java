/*
 * Holds the type names that DoorFactory matches against a level element's doorType text, kept as
 * string constants in a class with a private constructor.
 */
package com.valdeno.level.model;

/**
 * Describes the available door types.
 *
 */
public class DoorType {

    public static final String SQUID = "doorSquid";

    public static final String STEEL = "doorSteel";

    public static final String MECHANIC = "mechanicdoor";

    public static final String SPIKE = "spikedoor";

    public static final String ROCK = "rockdoor";

    public static final String PLANT = "plantdoor";

    public static final String LASER = "laserdoor";

    private DoorType() {
        // private constructor
    }


}
