/*
 * Square camera screen: it sets up its layout and radio group, runs the inherited camera setup,
 * and then asks for storage, camera and audio permissions through Dexter. The request is
 * asynchronous, and its outcome reaches the base class later through onSetPermission. The green
 * screen filter chosen by index from getGreenScreenEffcts() is looked up in the filter enum list
 * at creation and again whenever show() is called.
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

public class SquareCameraActivity extends BaseCameraActivity implements Gpuhandy {
    private Activity mRunMainActivity;
    private RadioGroup radioGroup;

    private ViewPager mPager;

    public static void startActivity(final Activity activity) {
        Intent starter = new Intent(activity, SquareCameraActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greenscreen_camera_square);
        // radioGroup is assigned here, so hideshowGrouppage must only be called after onCreate.
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup_greenscreen);
        mRunMainActivity=this;
        // The base camera setup runs before the permission request, and that request finishes
        // later in its own callback.
        onCreateActivity();
        GetPermission();
        InitTextView();
        Adinit();
    }
    public static List<FilterTypeGreenScreen> createFilterList() {
        // The list follows the enum's declaration order, so the int from getGreenScreenEffcts()
        // works as a position in it.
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
                // Permission is passed as true only when all four permissions are granted; any
                // single denial shows a toast and passes false.
                if (!report.areAllPermissionsGranted()) {
                    Toast.makeText(SquareCameraActivity.this,
                            "You need to grant all permission to use this app features", Toast.LENGTH_SHORT).show();
                    onSetPermission(false);
                } else {
                    onSetPermission(true);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            }
        }).check();


    }
    private void Adinit(){

    }
    private void InitTextView(){
        final List<FilterTypeGreenScreen> filterList = createFilterList();
        // An index outside 0 to (number of constants - 1) throws IndexOutOfBoundsException here.
        String value =filterList.get(getGreenScreenEffcts()).toString();

    }
    @Override public void show() {
        final List<FilterTypeGreenScreen> filterList = createFilterList();
        // This is the same lookup as in InitTextView, repeated so it reflects the current
        // selection each time show() runs.
        String value =filterList.get(getGreenScreenEffcts()).toString();

    }
    public void onBackPressed() {
        Log.e("CDA", "onKeyDown Called");
        super.onBackPressed();
        // finishAffinity() also closes the activities below this one in the task that share its
        // affinity, so Back leaves the app flow instead of only returning to the previous screen.
        finishAffinity();
    }
    public void hideshowGrouppage(int status){
        // status goes straight to setVisibility, so it should be View.VISIBLE, View.INVISIBLE or
        // View.GONE.
        radioGroup.setVisibility(status);


    }
    public void finish() {
        super.finish();


    }
}
