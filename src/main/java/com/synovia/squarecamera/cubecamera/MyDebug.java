/*
 * Holds two compile-time boolean switches, LOG and LOG1, both false.
 */
package com.synovia.squarecamera.cubecamera;

public class MyDebug {
    public static final boolean LOG = false;
    public static final boolean LOG1 = false;
}
