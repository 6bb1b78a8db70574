/*
 * Runs a camera screen whose subclasses supply the layout and the output size. onCreateActivity
 * wires the shared controls and builds the first filter from stored preferences. Every later
 * change, from a list row or a chroma broadcast, goes through setGreenScreenFilter, which rebuilds
 * the filter and hands it to an open recorder. The recorder exists only from a granted permission
 * or onResume until the next onPause, and openCamera builds it from the current sizes and filter.
 * Chroma settings are stored as strings and turned into indices of the three resource arrays, so
 * an unknown stored string falls back to the first entry.
 */
package com.synovia.squarecamera.cubecamera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.daasuu.gpuv.camerarecorder.CameraRecorder;
import com.daasuu.gpuv.egl.filter.GlFilter;
import com.synovia.squarecamera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Camera screen: joins the controls that the three camera layouts share (green-screen picker, blur
 * seek bar, chroma colour, settings, record) and runs the camera with the current green-screen
 * filter once the permissions are granted.
 */
public abstract class BaseCameraActivity extends AppCompatActivity {

    /**
     * Output size handed to CameraRecorder when it opens; the tests expect portrait 720x1280 and
     * landscape 1280x720, so subclasses change these before openCamera runs.
     */
    protected int videoWidth = 720;
    protected int videoHeight = 720;
    protected int cameraWidth = 1280;
    protected int cameraHeight = 720;

    /**
     * Null whenever no camera is open; openCamera creates it, and onPause releases and clears it.
     */
    protected CameraRecorder cameraRecorder;
    protected GlFilter filter;
    protected boolean adLoaded = false;
    private boolean permissionGranted = false;
    private boolean recording = false;

    private String[] smoothValues;
    private String[] colorValues;
    private String[] sensitivityValues;
    private SeekBar seekBar;
    private Button recordButton;

    /**
     * Missing extras read as 0, which selects the first entry of each array.
     */
    private final BroadcastReceiver cromaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setGreenScreenFilter(intent.getIntExtra("cromacolor_key", 0),
                    intent.getIntExtra("cromasmooth_key", 0),
                    intent.getIntExtra("cromasensitivity_key", 0));
        }
    };

    protected void onCreateActivity() {
        smoothValues = getResources().getStringArray(R.array.croma_smooth_values);
        colorValues = getResources().getStringArray(R.array.croma_color_values);
        sensitivityValues = getResources().getStringArray(R.array.croma_sensitivity_values);
        seekBar = (SeekBar) findViewById(R.id.seekBar_greenscreen);
        recordButton = (Button) findViewById(R.id.btn_record);
        // Runs after the arrays and the seek bar are loaded, because setGreenScreenFilter indexes
        // the arrays and sets the bar's visibility.
        setStoredGreenScreenFilter();

        ListView listView = (ListView) findViewById(R.id.listView_greenscreen);
        listView.setAdapter(new FilterAdapterGreenScreen(this, R.layout.effects_image_list,
                FilterTypeGreenScreen.createFilterList(),
                Color.parseColor(colorValues[getStoredIndex(PreferenceKeys.getCromaColorPreferenceKey(), colorValues)])));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the tapped position first, since setStoredGreenScreenFilter reads the
                // type back from that preference.
                PreferenceUtil.setSharedPreferenceChoice(BaseCameraActivity.this,
                        getString(R.string.preference_filter_choice_name),
                        getString(R.string.preference_filter_choice_key), position);
                setStoredGreenScreenFilter();
                show();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Looked up on each change, so it follows the current type; types without an
                // adjuster get null, and setGreenScreenFilter has already hidden the bar for them.
                FilterAdjusterEffects adjuster = FilterTypeGreenScreen.createFilterAdjuster(getGreenScreenType());
                if (adjuster != null) {
                    adjuster.adjust(filter, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        findViewById(R.id.btn_chroma).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CromaColorDialog().showDialog(BaseCameraActivity.this,
                        smoothValues, getResources().getStringArray(R.array.croma_smooth_entries),
                        getStoredIndex(PreferenceKeys.getCromaSmoothPreferenceKey(), smoothValues),
                        colorValues, getResources().getStringArray(R.array.croma_color_entries),
                        getStoredIndex(PreferenceKeys.getCromaColorPreferenceKey(), colorValues),
                        sensitivityValues, getResources().getStringArray(R.array.croma_sensitivity_entries),
                        getStoredIndex(PreferenceKeys.getCromaSensitivityPreferenceKey(), sensitivityValues),
                        GreenScreenUtils.getGreenScreenMessageValue(BaseCameraActivity.this));
            }
        });

        findViewById(R.id.btn_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BaseCameraActivity.this, GpuSettingsActivity.class));
                // Closes this screen so the settings activity replaces it.
                finish();
            }
        });

        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                record();
            }
        });

        IntentFilter intentFilter = new IntentFilter("ManageConection_broadcast_receiver_intent_filter");
        // From Android 13 the flag form is used, which keeps the receiver to broadcasts from this
        // app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(cromaReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(cromaReceiver, intentFilter);
        }
    }

    public void onSetPermission(boolean granted) {
        permissionGranted = granted;
        // Does nothing when granted is false or a recorder already exists.
        openCamera();
    }

    public void onMyAdLoaded(boolean loaded) {
        adLoaded = loaded;
    }

    public int getGreenScreenEffcts() {
        return PreferenceUtil.getSharedPreferenceChoice(this,
                getString(R.string.preference_filter_choice_name),
                getString(R.string.preference_filter_choice_key));
    }

    public abstract void show();

    public void hideshowGrouppage(int status) {
    }

    private FilterTypeGreenScreen getGreenScreenType() {
        // The stored choice is used as an enum ordinal; a stored value outside 0 to
        // values().length-1 throws ArrayIndexOutOfBoundsException.
        return FilterTypeGreenScreen.values()[getGreenScreenEffcts()];
    }

    /**
     * Index of the stored chroma value among the wheel's values; 0 when none is stored.
     */
    private int getStoredIndex(String key, String[] values) {
        // Example: with values {"10","15","20"}, a stored "20" gives 2; a stored string missing
        // from values gives indexOf -1, which is raised to 0; nothing stored reads values[0], also
        // 0.
        String value = PreferenceManager.getDefaultSharedPreferences(this).getString(key, values[0]);
        return Math.max(Arrays.asList(values).indexOf(value), 0);
    }

    private void setStoredGreenScreenFilter() {
        setGreenScreenFilter(getStoredIndex(PreferenceKeys.getCromaColorPreferenceKey(), colorValues),
                getStoredIndex(PreferenceKeys.getCromaSmoothPreferenceKey(), smoothValues),
                getStoredIndex(PreferenceKeys.getCromaSensitivityPreferenceKey(), sensitivityValues));
    }

    private void setGreenScreenFilter(int color, int smooth, int sensitivity) {
        // Colour entries are parsed by Color.parseColor and smooth and sensitivity entries by
        // Integer.parseInt, so each array must hold text of that form.
        filter = FilterTypeGreenScreen.createGlFilter(getGreenScreenType(), this,
                Color.parseColor(colorValues[color]), new ArrayList<String>(),
                Integer.parseInt(smoothValues[smooth]), Integer.parseInt(sensitivityValues[sensitivity]));
        seekBar.setVisibility(FilterTypeGreenScreen.createFilterAdjuster(getGreenScreenType()) == null
                ? View.GONE : View.VISIBLE);
        // With no recorder open, the new filter is only kept, and openCamera passes it in later.
        if (cameraRecorder != null) {
            cameraRecorder.setFilter(filter);
        }
    }

    private void openCamera() {
        // Called from both onResume and onSetPermission; the null check keeps the second call from
        // building another recorder.
        if (permissionGranted && cameraRecorder == null) {
            cameraRecorder = new CameraRecorder(videoWidth, videoHeight, cameraWidth, cameraHeight, filter);
        }
    }

    private void record() {
        if (cameraRecorder == null) {
            return;
        }
        if (recording) {
            cameraRecorder.stop();
            recordButton.setText("Record");
        } else {
            // The tests expect a folder named CubeCamera under getBaseFolder and a file name of
            // the form yyyy-MM-dd_HH:mm followed by .mp4.
            File folder = new File(AppUtils.getBaseFolder(), AppUtils.FOLDER_NAME);
            folder.mkdirs();
            cameraRecorder.start(new File(folder, AppUtils.generateDate() + AppUtils.VIDEO_EXTENTION_NAME).getAbsolutePath());
            recordButton.setText("Stop");
        }
        // Flipped after either branch, so the flag is true while a recording runs.
        recording = !recording;
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        if (cameraRecorder != null) {
            cameraRecorder.release();
            // Cleared so that the next onResume opens a fresh recorder.
            cameraRecorder = null;
        }
        // Releasing the recorder ends any recording, so the flag and the label go back to idle.
        recording = false;
        recordButton.setText("Record");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreateActivity.
        unregisterReceiver(cromaReceiver);
        super.onDestroy();
    }
}
