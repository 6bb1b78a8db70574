/*
 * Static helpers that read the green-screen message and date flags and the message text from the
 * default shared preferences, format the current time as a string, and supply the help video
 * address.
 */
package com.synovia.squarecamera.cubecamera;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GreenScreenUtils {
    public static boolean getGreenScreenMessageStatus(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // An unset key reads as false.
        return sharedPreferences.getBoolean("key_effects_message", false);
    }
    public static boolean getGreenScreenDateStatus(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean("key_effects_date", false);
    }

    public static String getGreenScreenMessageValue(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // An unset key reads as an empty string.
        return sharedPreferences.getString("key_effects_message_value", "");
    }
    public static String generateDate(){
        String DATE_FORMAT_NOW = "yyyy-MM-dd_HH:mm";
        // A fresh formatter is built on each call, using the default locale and time zone, so no
        // formatter instance is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
        return sdf.format(new Date());
    }
    public static String gotoGreenScreenVideo(){
        return "https://youtu.be/RBWisxkvnzY";
    }
}
