/*
 * Camera screen for the portrait green-screen format, built on BaseCameraActivity: onCreate
 * inflates the portrait layout, runs the inherited onCreateActivity, sets a 720 by 1280 video size
 * over a 1280 by 720 camera size, requests permissions through Dexter, shows the current effect
 * name and loads a banner ad. The label is refreshed from the same effect index whenever show is
 * called. Back closes this activity together with those below it that share its affinity.
 * mInterstitialAd holds an interstitial that ExeAdvertising_ad shows only when the field is
 * non-null.
 */
package com.synovia.squarecamera.cubecamera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.synovia.squarecamera.R;

import java.util.Arrays;
import java.util.List;

public class PortraitCameraActivity extends BaseCameraActivity {

    private ViewPager mPager;
    private Activity mRunMainActivity;
    private TextView filtername;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    View.OnTouchListener gestureListener;
    private GestureDetector gestureDetector;

    /**
     * Static launcher used by GpuSettingsActivity when the stored format is PORTRATE or absent.
     */
    public static void startActivity(Activity activity) {
        Intent startCameraActivityIntent = new Intent(activity, PortraitCameraActivity.class);
        activity.startActivity(startCameraActivityIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greenscreen_camera_portrate);
        onCreateActivity();
        // Video width and height are swapped relative to the camera's 1280 by 720, so the video
        // frame is taller than it is wide while the camera size matches the landscape screen.
        videoWidth = 720;
        videoHeight = 1280;
        cameraWidth = 1280;
        cameraHeight = 720;
        mRunMainActivity = this;
        // The Dexter request runs asynchronously and does not block the two calls after it;
        // InitTextView works only because setContentView has already run.
        GetPermission();
        InitTextView();
        Adinit();
    }
    public static List<FilterTypeGreenScreen> createFilterList() {
        return Arrays.asList(FilterTypeGreenScreen.values());
    }

    private void InitTextView(){
        filtername = (TextView) findViewById(R.id.textView_filtername);
        // getColor(int) is the older Resources call that takes no theme argument.
        filtername.setTextColor(getResources().getColor(R.color.text_color_primary_dark));
        // The label is the enum constant's toString at the index from getGreenScreenEffcts: index
        // 2 shows the third FilterTypeGreenScreen constant, and an out-of-range index throws
        // IndexOutOfBoundsException.
        filtername.setText(createFilterList().get(getGreenScreenEffcts()).toString());
    }
    @Override
    public void show() {
        // Same lookup as InitTextView, so filtername must already be set, which holds once
        // onCreate has run.
        filtername.setText(createFilterList().get(getGreenScreenEffcts()).toString());
    }
    @Override
    public void onBackPressed() {
        Log.e("CDA", "onKeyDown Called");
        super.onBackPressed();
        // finishAffinity closes this activity and the activities directly below it in the task
        // that share its affinity.
        finishAffinity();
    }

    void GetPermission(){
        // All four permissions go in one request; onSetPermission receives true only when every
        // one is granted, and the rationale callback neither continues nor cancels the token.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (!report.areAllPermissionsGranted()) {
                    Toast.makeText(PortraitCameraActivity.this,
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
    public void finish() {
        super.finish();
    }
    /// [START ADMOD RELATE CODE]
    private void Adinit(){
        // The completion callback is empty, so nothing here waits for the Mobile Ads SDK to finish
        // initializing before the banner request below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");

        // From here on mAdView refers to the banner declared in the portrait layout, and that view
        // receives the ad request and the listener.
        mAdView = (AdView)findViewById(R.id.adView_greenscreen_port);
        // Load an ad into the AdMob banner view.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The listener is attached after loadAd is called; among these overrides only onAdLoaded
        // acts, passing true to the inherited onMyAdLoaded.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.

            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdLoaded() {
                onMyAdLoaded(true);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        });
    }
    /// [END ADMOD RELATE CODE]

    /// [START SHOW FULL ADS RELATE CODE]
    @Override
    protected void onResume() {
        super.onResume();
    }
    private void setInitAdFullScreen(){
        // Calls a method on mInterstitialAd directly, so the field must be non-null when this runs
        // or it throws NullPointerException.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("TAG", "The ad was dismissed.");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                mInterstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        });
    }
    private void ExeAdvertising_ad() {
        // Shows the interstitial only when one is held; once it is displayed, the callback
        // registered in setInitAdFullScreen sets the field to null, so a later call logs instead
        // of showing it again.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
    /// [END SHOW FULL ADS RELATE CODE]

}
