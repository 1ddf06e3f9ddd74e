/*
 * Holds the app's MAPS_RECEIVE permission name as a compile-time string constant.
 */
package com.belteno.PCalculator;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.belteno.PCalculator.permission.MAPS_RECEIVE";
    }
}
