/*
 * Holds the type names that the factory compares, ignoring case, with the switchObjectType text;
 * the private constructor prevents instances.
 */
package com.valdeno.level.model;

public class SwitchObjectType {

    private SwitchObjectType() {
        super();
    }

    public static final String BUTTON = "button";

    public static final String LEVER = "lever";

    public static final String PRESSURE_PLATE = "pressureplate";

    public static final String SAW_BUTTON = "sawbutton";

}
