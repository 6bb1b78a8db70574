/*
 * Camera screen for the landscape green-screen format, built on BaseCameraActivity: onCreate
 * inflates the landscape layout, calls the inherited onCreateActivity, sets both the video and
 * camera size to 1280 by 720, and asks through Dexter for storage, camera and audio permissions,
 * passing the outcome to onSetPermission. The radio group can be shown or hidden through
 * hideshowGrouppage, and back closes this activity together with those below it that share its
 * affinity.
 */
package com.synovia.squarecamera.cubecamera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.synovia.squarecamera.R;
import com.synovia.squarecamera.gpuvideoandroid.utils.Gpuhandy;

import java.util.Arrays;
import java.util.List;

public class LandscapeCameraActivity extends BaseCameraActivity
        implements Gpuhandy {

    private ViewPager mPager;
    private Activity mRunMainActivity;
    private RadioGroup radioGroup;

    /**
     * Static launcher used by GpuSettingsActivity's back handling; it needs only a calling
     * Activity, not an instance of this class.
     */
    public static void startActivity(Activity activity) {
        Intent startCameraActivityIntent = new Intent(activity, LandscapeCameraActivity.class);
        activity.startActivity(startCameraActivityIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greenscreen_camera_landscape);
        // Must follow setContentView, because findViewById returns null before the layout is set
        // and hideshowGrouppage would then fail.
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup_greenscreen);
        mRunMainActivity = this;
        onCreateActivity();
        // Landscape keeps video and camera at the same 1280 by 720 size, while the portrait screen
        // swaps the video dimensions to 720 by 1280.
        videoWidth = 1280;
        videoHeight = 720;
        cameraWidth = 1280;
        cameraHeight = 720;
        GetPermission();
        InitTextView();
        Adinit();
    }

    /**
     * status goes straight to setVisibility, so it should be View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    @Override
    public void hideshowGrouppage(int status) {
        radioGroup.setVisibility(status);
    }

    /**
     * The list follows the enum's declaration order, so an effect index of 0 selects the first
     * FilterTypeGreenScreen constant, and an index past the end throws IndexOutOfBoundsException.
     */
    public static List<FilterTypeGreenScreen> createFilterList() {
        return Arrays.asList(FilterTypeGreenScreen.values());
    }



    void GetPermission(){
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // A single denied permission out of the four is enough to show the toast and pass
                // false.
                if (!report.areAllPermissionsGranted()) {
                    Toast.makeText(LandscapeCameraActivity.this,
                            "You need to grant all permission to use this app features", Toast.LENGTH_SHORT).show();
                    onSetPermission(false);
                }else{
                    onSetPermission(true);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            }
        }).check();
    }
    @Override
    public void show() {
        String filtername = createFilterList().get(getGreenScreenEffcts()).toString();
    }

    @Override
    public void onBackPressed() {
        Log.e("CDA", "onKeyDown Called");
        super.onBackPressed();
        // After the default back handling, finishAffinity closes this activity and the activities
        // directly below it in the task that share its affinity.
        finishAffinity();
    }


    @Override
    public void finish() {
        super.finish();
    }
    private void Adinit(){

    }
    private void InitTextView(){

    }

}
