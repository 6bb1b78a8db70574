/*
 * Constant-only interface naming four screen layout codes, 0 to 3, which the activities
 * implementing it can use unqualified.
 */
package com.synovia.squarecamera.gpuvideoandroid.utils;

public interface Gpuhandy {
    public static final int SCREENREVOLUTION = 0;
    public static final int SQUARE = 1;
    public static final int LANDSCAPE = 2;
    public static final int PORTRAIT = 3;
}
