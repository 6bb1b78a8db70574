/*
 * A modal dialog with three wheels (smooth, chroma color, sensitivity) and a separate text prompt;
 * OK writes the chosen values to default SharedPreferences and broadcasts the chosen indices.
 * showDialog must run first: it stores the label and value arrays in fields and binds the wheels,
 * and every setter and ResetWheel reads those fields. Each wheel shows the entry labels, while the
 * string saved is the value at the same index in the matching values array. The text is held in
 * memory until OK persists it.
 */
package com.synovia.squarecamera.cubecamera;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.synovia.squarecamera.R;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class CromaColorDialog {

    /**
     * Context for preference writes and the broadcast; it is replaced on every showDialog call.
     */
    private Activity mactivity;

    /**
     * Labels shown on the wheels; each lines up by index with the matching values array below.
     */
    private String[] mcolor_entries;
    private String[] msmooth_entries;
    private String[] msensitivity_entries;

    /**
     * Strings actually persisted; each must be at least as long as its entries array, or selecting
     * a late wheel item makes the setter throw ArrayIndexOutOfBoundsException.
     */
    private String[] mcolor_values;
    private String[] msmooth_values;
    private String[] msensitivity_values;

    private boolean timeChanged = false;
    /**
     * Shared by all three wheels through one scroll listener, so it is true while any of them is
     * being dragged.
     */
    private boolean timeScrolled = false;
    private WheelView msmoothwheel = null;
    private WheelView mcolorwheel = null;
    private WheelView msensitivitywheel = null;


    /**
     * Pending stamp text: the text prompt edits only this field, and it reaches preferences only
     * when OK is pressed.
     */
    private String edittext ="";

    public void showDialog(Activity activity, String[] smoothValues, String[] smoothEntries, int smoothIndex, String[] colorValues, String[] colorEntries, int colorIndex,
                           String[] sensitivityValues, String[] sensitivityEntries, int sensitivityIndex, String editboxstring) {
        mactivity = activity;
        msmooth_entries = smoothEntries;
        mcolor_entries = colorEntries;
        msensitivity_entries = sensitivityEntries;

        msmooth_values = smoothValues;
        mcolor_values = colorValues;
        msensitivity_values = sensitivityValues;

        edittext = editboxstring;

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Touches outside the dialog do nothing; the key listener below handles Back itself.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.main_croma_popup);

        // Dismisses on the first Back event only (repeat count 0), discarding wheel changes.
        // Returning false lets the event continue to default handling.
        dialog.setOnKeyListener((arg0, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                arg0.dismiss();
            }

            return false;
        });

        Button ok = (Button) dialog.findViewById(R.id.btn_dialog);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Wheel positions are read at click time, so every scroll or tap before OK is
                // reflected. Preferences are written before the broadcast goes out.
                setSmooth(msmoothwheel.getCurrentItem());
                setChromaColor(mcolorwheel.getCurrentItem());
                setSensitivity(msensitivitywheel.getCurrentItem());
                setFontText(edittext);

                // The broadcast carries wheel indices, not the value strings, in the order color,
                // sensitivity, smooth.
                sendValuetoActivity(mcolorwheel.getCurrentItem(),msensitivitywheel.getCurrentItem(),msmoothwheel.getCurrentItem());

                dialog.dismiss();
            }
        });

        Button reset = (Button) dialog.findViewById(R.id.btn_dialog_reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button opens the text prompt, which changes only the in-memory edittext
                // field.
                showTextDialog(mactivity);
            }
        });


        Button cancel = (Button) dialog.findViewById(R.id.btn_dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Wheels are bound before the dialog is shown so the OK listener finds them set.
        initWheels(activity, dialog, smoothEntries, smoothIndex, colorEntries, colorIndex, sensitivityEntries, sensitivityIndex);
        // Skips showing when the activity is closing, since a window cannot be attached to a
        // finishing activity.
        if (!activity.isFinishing())
            dialog.show();

        Adinit(mactivity, dialog);
    }

    private void addChangingListener(final WheelView wheel, final String label) {
        wheel.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
            }
        });
    }

    /**
     * Moves every wheel to item 0 and stores the first value of each, with an empty text.
     */
    public void ResetWheel() {
        // Needs showDialog to have run first; before that the wheel fields are null.
        msmoothwheel.setCurrentItem(0);
        mcolorwheel.setCurrentItem(0);
        msensitivitywheel.setCurrentItem(0);
        setSmooth(0);
        setChromaColor(0);
        setSensitivity(0);
        setFontText("");
    }

    private void setSmooth(int position) {

        // Example: position 2 stores msmooth_values[2]. apply() updates the in-memory preferences
        // at once and writes to disk in the background.
        String smoothvalue = msmooth_values[position];
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mactivity).edit();
        editor.putString(PreferenceKeys.getCromaSmoothPreferenceKey(), smoothvalue);
        editor.apply();

    }

    private void setChromaColor(int position) {

        String colorvalue = mcolor_values[position];
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mactivity).edit();
        editor.putString(PreferenceKeys.getCromaColorPreferenceKey(), colorvalue);
        editor.apply();

    }

    private void setSensitivity(int position) {

        String sensitivityvalue = msensitivity_values[position];
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mactivity).edit();
        editor.putString(PreferenceKeys.getCromaSensitivityPreferenceKey(), sensitivityvalue);
        editor.apply();

    }

    private void setFontText(String text) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mactivity).edit();
        // Stored exactly as given, including an empty string.
        editor.putString(PreferenceKeys.getTextCromaPreferenceKey(), text);
        editor.apply();
    }

    public void initWheels(Activity activity, Dialog dialog, String[] smoothEntries, int smoothIndex, String[] colorEntries, int colorIndex, String[] sensitivityEntries, int sensitivityIndex) {
        msmoothwheel = (WheelView) dialog.findViewById(R.id.hour1a);
        // Each wheel lists its entry labels; the value arrays are consulted only when saving.
        msmoothwheel.setViewAdapter(new NumericWheelAdapter(activity, smoothEntries, smoothIndex));
        mcolorwheel = (WheelView) dialog.findViewById(R.id.hour2a);
        mcolorwheel.setViewAdapter(new NumericWheelAdapter(activity, colorEntries, colorIndex));
        msensitivitywheel = (WheelView) dialog.findViewById(R.id.hour3a);
        msensitivitywheel.setViewAdapter(new NumericWheelAdapter(activity, sensitivityEntries, sensitivityIndex));

        // The starting index must fall within that wheel's entries so the preselected item exists.
        msmoothwheel.setCurrentItem(smoothIndex);
        mcolorwheel.setCurrentItem(colorIndex);
        msensitivitywheel.setCurrentItem(sensitivityIndex);

        addChangingListener(msensitivitywheel, "min1a");
        addChangingListener(mcolorwheel, "min");
        addChangingListener(msmoothwheel, "hour");

        // listener
        final OnWheelChangedListener changedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (!timeScrolled) {
                    timeChanged = true;
                    timeChanged = false;
                }
            }
        };
        msmoothwheel.addChangingListener(changedListener);
        mcolorwheel.addChangingListener(changedListener);
        msensitivitywheel.addChangingListener(changedListener);

        final OnWheelClickedListener clickedListener = new OnWheelClickedListener() {
            public void onItemClicked(WheelView wheel, int itemIndex) {
                // Tapping an item makes it the current selection, just as scrolling to it would.
                wheel.setCurrentItem(itemIndex, true);
            }

        };
        msmoothwheel.addClickingListener(clickedListener);
        mcolorwheel.addClickingListener(clickedListener);
        msensitivitywheel.addClickingListener(clickedListener);
        // timeScrolled is true from drag start to finish, so the change listener's branch runs
        // only for changes made outside a drag.
        OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
                timeScrolled = true;
            }

            public void onScrollingFinished(WheelView wheel) {
                timeScrolled = false;
                timeChanged = true;
                timeChanged = false;
            }
        };
        // One listener instance serves all three wheels, so the scroll flags describe whichever
        // wheel moved last.
        msmoothwheel.addScrollingListener(scrolledListener);
        mcolorwheel.addScrollingListener(scrolledListener);
        msensitivitywheel.addScrollingListener(scrolledListener);

    }

    private void Adinit(Activity activity, Dialog dialog) {

    }

    /**
     * The parameter shadows the field of the same name, and callers pass the same activity. The
     * edit box is prefilled with the current pending text.
     */
    private void showTextDialog(Activity mactivity) {

        final AlertDialog.Builder alert = new AlertDialog.Builder(mactivity);

        alert.setTitle(mactivity.getString(R.string.preference_textstamp));
        alert.setMessage(mactivity.getString(R.string.preference_textstamp_summary));

        // Set an EditText view to get user input
        final EditText input = new EditText(mactivity);
        input.setText(edittext);
        alert.setView(input);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // OK replaces the pending text; Cancel leaves it unchanged.
                edittext = input.getText().toString();
                dialog.dismiss();

            }
        });

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
                dialog.dismiss();

            }
        });

        alert.show();

    }

    private void sendValuetoActivity(int color,int sensitivity,int smooth) {
        // A receiver picks this up only if it registered for this exact action string and the
        // three extra keys.
        Intent intent = new Intent("ManageConection_broadcast_receiver_intent_filter");
        intent.putExtra("cromacolor_key", color);
        intent.putExtra("cromasensitivity_key", sensitivity);
        intent.putExtra("cromasmooth_key", smooth);
        mactivity.sendBroadcast(intent);
    }
}
