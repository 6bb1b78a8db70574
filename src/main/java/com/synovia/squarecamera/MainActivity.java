/*
 * Launcher screen that shows activity_main and, from onCreate, starts one of three camera
 * activities chosen by the saved screen-format preference.
 */
package com.synovia.squarecamera;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.synovia.squarecamera.cubecamera.LandscapeCameraActivity;
import com.synovia.squarecamera.cubecamera.PortraitCameraActivity;
import com.synovia.squarecamera.cubecamera.SquareCameraActivity;

public class MainActivity extends AppCompatActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        goVideoEffects();

    }


    private void goVideoEffects() {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The default "PORTRATE" is used when the key has never been written, so a fresh install
        // opens the portrait camera.
        String preference = sharedPreferences.getString("greenscreen_screen_format", "PORTRATE");
        // compareTo returning 0 means an exact, case-sensitive match; any other stored value
        // matches none of the three branches, so no camera activity starts and this screen stays
        // visible.
        if (preference.compareTo("PORTRATE") == 0) {
            Log.e("CDA", "onKeyDown Called");
            PortraitCameraActivity.startActivity(this);
        }
        else if (preference.compareTo("LANDSCAPE") == 0){
            Log.e("CDA", "onKeyDown Called");
            LandscapeCameraActivity.startActivity(this);
        }
        else if (preference.compareTo("SQUARE") == 0) {
            Log.e("CDA", "onKeyDown Called");
            SquareCameraActivity.startActivity(this);
        }
    }
}
