/*
 * Robolectric tests for the settings screen reached from the camera. The first follows the
 * settings button from PortraitCameraActivity into GpuSettingsActivity, then checks that going
 * back starts the camera activity for the chosen screen format. The second checks that the overlay
 * preferences are hidden and that the help entry opens the video address. Each test builds real
 * activities and reads the intents they start through their shadows, so nothing is really
 * launched. The helper finds the preference fragment in the R.id.settings container, so both tests
 * rely on setup() having committed that fragment.
 */
package com.synovia.squarecamera.cubecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.synovia.squarecamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static PreferenceFragmentCompat fragment(GpuSettingsActivity activity) {
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    @Test
    public void settingsButtonOpensSettingsAndBackOpensTheChosenScreen() {
        PortraitCameraActivity camera = CameraScreensTest.open(PortraitCameraActivity.class);
        camera.findViewById(R.id.btn_settings).performClick();
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(GpuSettingsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(camera.isFinishing());

        // The intent captured from the camera is reused, so settings starts as it would from that
        // button. ListPreference stores the value set next, and the assertion after the back press
        // expects LANDSCAPE to select LandscapeCameraActivity.
        GpuSettingsActivity settings = Robolectric.buildActivity(GpuSettingsActivity.class, next).setup().get();
        ((ListPreference) fragment(settings).findPreference("greenscreen_screen_format")).setValue("LANDSCAPE");
        settings.onBackPressed();
        assertEquals(LandscapeCameraActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void helpOpensTheVideoAndTheOverlaySettingsStayHidden() {
        GpuSettingsActivity settings = Robolectric.buildActivity(GpuSettingsActivity.class).setup().get();
        PreferenceFragmentCompat fragment = fragment(settings);
        assertFalse(fragment.findPreference("key_greenscreen_date").isVisible());
        assertFalse(fragment.findPreference("key_greenscreen_message").isVisible());
        assertFalse(fragment.findPreference("key_greenscreen_message_value").isVisible());

        fragment.findPreference("key_greenscreen_help").performClick();
        Intent help = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals(GreenScreenUtils.gotoGreenScreenVideo(), help.getDataString());
    }
}
