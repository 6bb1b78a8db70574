/*
 * Constant-only interface of app flags, display names, web addresses and task codes; classes that
 * implement it, such as SettingsFragmentEffects, can use these names unqualified.
 */
package com.synovia.squarecamera.cubecamera;

public interface Infodata {
    /**
     * Real and test ads have separate flags, set to opposite values here.
     */
    public static final boolean REAL_ADS = false;
    public static final boolean TEST_ADS = true;
    public static final boolean MAIN_CAMERA_POPUP_ADS = false;
    public static final boolean AMAZONEAPP = false; //Amazon app store
    public static final String appname = "CubeCamera";
    public static final String appname_about = "CubeCamera About";
    public static final String onlinehelp = "http://helpdesk.example/help/timercamera.html";
    public static final String goToApp = "https://play.google.com/store/apps/details?id=com.starfish.camera.premium";
    public static final String goTobuyApp = "https://play.google.com/store/apps/details?id=com.starfish.camera.premium";
    public static final String goTobuyApppremium = "https://play.google.com/store/apps/details?id=com.starfish.camera.premium";
    public static final String godonation = "https://play.google.com/store/apps/details?id=com.starfish.donationforthreestarfish&hl=en";
    public static final boolean Emulator = false;
    /**
     * Six task identifiers numbered 0 to 5, all distinct, so they can be compared or switched on
     * as plain ints.
     */
    public static final int MAINTASK = 0;
    public static final int RESOLUTIONBURSTTASK = 1;
    public static final int VIDEOFILTERTASK = 2;
    public static final int IMG2MP4TASK = 3;
    public static final int IMAGEFILTERTASK = 4;
    public static final int FASTBURSTTASK = 5;

}
