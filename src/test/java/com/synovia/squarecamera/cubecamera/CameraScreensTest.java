/*
 * Checks the camera screens through Robolectric. The open helper grants the four permissions
 * before building a screen, so the screen reaches its camera without a request. The launch helper
 * reads which screen MainActivity starts. Each test sets the stored preferences it depends on
 * before opening a screen.
 */
package com.synovia.squarecamera.cubecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.karumi.dexter.DexterActivity;
import com.synovia.squarecamera.MainActivity;
import com.synovia.squarecamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/**
 * Robolectric gives each test a fresh application, so preferences stored in one test don't carry
 * into the next.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraScreensTest {

    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /** Opens a camera screen as a user who has already allowed the four permissions. */
    static <T extends BaseCameraActivity> T open(Class<T> screen) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Idles the main looper so that work posted during setup has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String launch() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launchOpensTheScreenOfTheStoredFormat() {
        // With nothing stored the portrait screen starts; commit() writes synchronously, so the
        // next launch reads the new format.
        assertEquals(PortraitCameraActivity.class.getName(), launch());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("greenscreen_screen_format", "LANDSCAPE").commit();
        assertEquals(LandscapeCameraActivity.class.getName(), launch());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("greenscreen_screen_format", "SQUARE").commit();
        assertEquals(SquareCameraActivity.class.getName(), launch());
    }

    @Test
    public void eachScreenOpensTheCameraWithItsSizesHidesItsPageGroupAndBackLeaves() {
        PreferenceUtil.setSharedPreferenceChoice(RuntimeEnvironment.getApplication(),
                "greenscreen_filter_choice", "greenscreen_filter_choice_key", 3);
        // Each row holds the screen class, the expected video width and height, and the expected
        // visibility of the radio group after hideshowGrouppage(View.GONE).
        Object[][] screens = {{PortraitCameraActivity.class, 720, 1280, View.VISIBLE},
                {LandscapeCameraActivity.class, 1280, 720, View.GONE}, {SquareCameraActivity.class, 720, 720, View.GONE}};
        for (Object[] screen : screens) {
            BaseCameraActivity activity = open((Class<? extends BaseCameraActivity>) screen[0]);
            assertEquals(screen[1], activity.cameraRecorder.videoWidth);
            assertEquals(screen[2], activity.cameraRecorder.videoHeight);
            // The camera size stays 1280x720 on every screen; only the video size differs.
            assertEquals(1280, activity.cameraRecorder.cameraWidth);
            assertEquals(720, activity.cameraRecorder.cameraHeight);
            // The recorder must be built with the filter that the screen made from the stored
            // choice 3.
            assertEquals(activity.filter, activity.cameraRecorder.filter);
            activity.hideshowGrouppage(View.GONE);
            assertEquals(screen[3], activity.findViewById(R.id.radioGroup_greenscreen).getVisibility());
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void portraitShowsTheChosenNameAndReportsTheBanner() {
        PreferenceUtil.setSharedPreferenceChoice(RuntimeEnvironment.getApplication(),
                "greenscreen_filter_choice", "greenscreen_filter_choice_key", 5);
        PortraitCameraActivity activity = open(PortraitCameraActivity.class);
        // The name shown is the enum constant's name, EFFECTS_FRAME_5 for choice 5, and the banner
        // callback has set adLoaded by the time open returns.
        assertEquals("EFFECTS_FRAME_5", ((TextView) activity.findViewById(R.id.textView_filtername)).getText().toString());
        assertTrue(activity.adLoaded);
    }

    @Test
    public void refusalShowsTheToastAndOpensNoCamera() {
        // Built without granting permissions, so the screen starts Dexter's request, which is read
        // from the application's started activities.
        SquareCameraActivity activity = Robolectric.buildActivity(SquareCameraActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        int[] refused = new int[PERMISSIONS.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Returns the request with every permission refused.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode,
                shadowOf(dexter).getLastRequestedPermission().requestedPermissions, refused);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("You need to grant all permission to use this app features", ShadowToast.getTextOfLatestToast());
        // Pressing record with no recorder hits the early return, so nothing opens.
        activity.findViewById(R.id.btn_record).performClick();
        assertNull(activity.cameraRecorder);
    }

    @Test
    public void recordStartsAndStopsAFileNamedByDate() {
        SquareCameraActivity activity = open(SquareCameraActivity.class);
        Button record = (Button) activity.findViewById(R.id.btn_record);

        record.performClick();
        File file = new File(activity.cameraRecorder.outputPath);
        // The first click starts recording into the CubeCamera folder under the base folder, in a
        // file named with a four-digit year, month, day, an underscore, hour:minute and .mp4.
        assertEquals(new File(AppUtils.getBaseFolder(), "CubeCamera"), file.getParentFile());
        assertTrue(file.getName(), file.getName().matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d:\\d\\d\\.mp4"));
        assertEquals("Stop", record.getText().toString());

        record.performClick();
        // The second click stops the recorder, which clears outputPath, and the label returns to
        // Record.
        assertNull(activity.cameraRecorder.outputPath);
        assertEquals("Record", record.getText().toString());
    }
}
