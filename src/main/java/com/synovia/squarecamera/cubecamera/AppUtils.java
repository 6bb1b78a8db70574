/*
 * Shared constants and helpers for naming and locating captured media: a minute-precision
 * timestamp string and the DCIM folder that output goes under.
 */
package com.synovia.squarecamera.cubecamera;

import android.net.Uri;
import android.os.Environment;

import com.synovia.squarecamera.Myapplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils {
    public static final String FOLDER_NAME = "CubeCamera";
    public static final String IMAGE_EXTENTION_NAME = ".jpeg";
    public static final String IMAGE_JPG_EXTENTION_NAME = ".jpg";
    public static final String VIDEO_EXTENTION_NAME = ".mp4";
    public static Uri imagepathuri;

    public static String generateDate() {
        // Uses the default locale and time zone; because the pattern stops at minutes, two calls
        // within the same minute return the same string.
        return new SimpleDateFormat("yyyy-MM-dd_HH:mm").format(new Date());
    }

    public static File getBaseFolder() {
        File baseFolder;
        // When the flag is false, output goes to the app-specific DCIM folder from
        // getExternalFilesDir; otherwise it goes to the shared public DCIM directory.
        if (!Myapplication.LegacyExternalStorage){
            baseFolder = Myapplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        }
        else {
            baseFolder = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM);
        }
        return baseFolder;
    }
}
