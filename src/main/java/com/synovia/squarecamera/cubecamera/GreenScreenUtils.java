package com.synovia.squarecamera.cubecamera;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads overlay settings from the default shared preferences; missing values give false or an
 * empty string.
 */
public class GreenScreenUtils {
    public static boolean getGreenScreenMessageStatus(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean ttmp = sharedPreferences.getBoolean("key_effects_message", false);
        return  ttmp;
    }
    public static boolean getGreenScreenDateStatus(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean ttmp = sharedPreferences.getBoolean("key_effects_date", false);
        return  ttmp;
    }

    public static String getGreenScreenMessageValue(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String ttmp = sharedPreferences.getString("key_effects_message_value", "");
        return  ttmp;
    }
    public static String generateDate(){
        String str = "";
        // Gives minute precision, e.g. "2024-03-05_14:07"; two calls within one minute return the
        // same text.
        String DATE_FORMAT_NOW = "yyyy-MM-dd_HH:mm";
        // Uses the device's default locale, so the digits can differ on some locales.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
        Date date = new Date();
        str = sdf.format(date);
        return str;
    }
    /**
     * Address opened by the help button in the settings screen.
     */
    public static String gotoGreenScreenVideo(){
        return "https://youtu.be/RBWisxkvnzY";
    }
}
