/*
 * Holds the app's custom permission name strings as constants inside a nested permission class.
 */
package com.selravo.khanoomtala;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.selravo.khanoomtala.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE="com.selravo.khanoomtala.permission.MAPS_RECEIVE";
    }
}
