/*
 * Static helpers that store and read a Uri (kept as its string form) or an int under a key, in a
 * SharedPreferences file named by the caller and opened in private mode. Each call opens the file
 * again by name, so writers and readers meet only if they pass the same file name and key. The Uri
 * readers differ when the key is unset: one returns a Uri parsed from "fail", the other returns
 * null.
 */
package com.synovia.squarecamera.cubecamera;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

public class PreferenceUtil {



    public static void setSharedPreferenceUri(Context context, String prename, String key, Uri uvalue) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                prename, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();

        // uvalue must be non-null, since toString() is called on it directly.
        editor.putString(key, uvalue.toString());
        // commit() writes to disk before it returns, so a read right after this sees the new
        // value; its boolean success result is ignored.
        editor.commit();
    }

    public static void setSharedPreferenceChoice(Context context, String prename, String key, int uvalue) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                prename, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putInt(key, uvalue);
        editor.commit();
    }

    public static int getSharedPreferenceChoice(Context context, String prename, String key)
    {
        SharedPreferences sharedPref = context.getSharedPreferences(
                prename, Context.MODE_PRIVATE);

        // An unset key reads as 0, so a stored 0 and a missing entry look the same to callers.
        return sharedPref.getInt(key, 0);
    }

    public static Uri getSharedPreferenceUri(Context context, String prename, String key)
    {
        SharedPreferences sharedPref = context.getSharedPreferences(
                prename, Context.MODE_PRIVATE);

        String duri = sharedPref.getString(key, null);
        // A missing key gives a Uri parsed from "fail" rather than null, so callers must compare
        // against that value instead of checking for null.
        if(duri == null)
        {
            return Uri.parse("fail");
        }
        return Uri.parse(duri);
    }

    public static String getSharedPreferenceUriStr(Context context, String prename, String key)
    {
        SharedPreferences sharedPref = context.getSharedPreferences(
                prename, Context.MODE_PRIVATE);

        // Unlike getSharedPreferenceUri, this returns null when the key has never been set.
        return sharedPref.getString(key, null);

    }
}
