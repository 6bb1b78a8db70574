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

import java.util.Calendar;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * Dialog with three wheels and a text field; OK writes the chosen values to default preferences
 * and broadcasts the selected wheel indices.
 */
public class CromaColorDialog {

    private Activity mactivity;

    private String[] mburst_entries;
    private String[] mtimer_entries;
    private String[] minterval_entries;

    private String[] mburst_values;
    private String[] mtimer_values;
    private String[] minterval_values;

    private boolean timeChanged = false;
    private boolean timeScrolled = false;
    private WheelView mtimerwhell = null;
    private WheelView mburstwhell = null;
    private WheelView mintervalwhell = null;


    private String edittext ="";

    /**
     * Argument order differs from field naming: values1/entries1 feed the timer wheel,
     * values3/entries3 the burst wheel, values2/entries2 the interval wheel.
     */
    public void showDialog(Activity activity, String[] values1, String[] entries1, int index1, String[] values3, String[] entries3, int index3,
                           String[] values2, String[] entries2, int index2, String editboxstring) {
        mactivity = activity;
        mtimer_entries = entries1;
        mburst_entries = entries3;
        minterval_entries = entries2;

        mtimer_values = values1;
        mburst_values = values3;
        minterval_values = values2;

        edittext = editboxstring;

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(false);
        dialog.setContentView(R.layout.main_croma_popup);

        // Returning false leaves the key unconsumed, so default back handling still runs after the
        // dismiss.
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

                // Each wheel index selects from its values array, so the values arrays must be at
                // least as long as the entry arrays shown on the wheels.
                setSmooth(mtimerwhell.getCurrentItem());
                setChromaColor(mburstwhell.getCurrentItem());
                setSensitivity(mintervalwhell.getCurrentItem());
                // The stored text is the last one confirmed in the text dialog, or the initial
                // string if it was never edited.
                setFontText(edittext);

                // The broadcast carries wheel indices, not the looked-up values written to
                // preferences.
                sendValuetoActivity(mburstwhell.getCurrentItem(),mintervalwhell.getCurrentItem(),mtimerwhell.getCurrentItem());

                dialog.dismiss();
            }
        });

        Button reset = (Button) dialog.findViewById(R.id.btn_dialog_reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the text entry dialog; it does not reset the wheels.
                EditText(mactivity);
            }
        });


        Button cancel = (Button) dialog.findViewById(R.id.btn_dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Wheels must be built before OK can be pressed, since the OK handler reads them and would
        // fail on null.
        init1(activity, dialog, entries1, index1, entries3, index3, entries2, index2);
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
        mtimerwhell.setCurrentItem(0);
        mburstwhell.setCurrentItem(0);
        mintervalwhell.setCurrentItem(0);
        setSmooth(0);
        setChromaColor(0);
        setSensitivity(0);
        setFontText("");
    }

    private void setSmooth(int position) {

        String timertfloatuevalue = mtimer_values[position];
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mactivity).edit();
        editor.putString(PreferenceKeys.getCromaSmoothPreferenceKey(), timertfloatuevalue);
        editor.apply();

    }

    private void setChromaColor(int position) {

        String burstvalue = mburst_values[position];
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mactivity).edit();
        editor.putString(PreferenceKeys.getCromaColorPreferenceKey(), burstvalue);
        editor.apply();

    }

    private void setSensitivity(int position) {

        String intervalvalueyke = minterval_values[position];
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mactivity).edit();
        editor.putString(PreferenceKeys.getCromaSensitivityPreferenceKey(), intervalvalueyke);
        editor.apply();

    }

    private void setFontText(String text) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mactivity).edit();
        editor.putString(PreferenceKeys.getTextCromaPreferenceKey(), text);
        editor.apply();
    }

    /**
     * Parameter order here is timer, burst, interval, which matches the call site passing entries3
     * second and entries2 third.
     */
    public void init1(Activity activity, Dialog dialog, String[] entries1, int index1, String[] entries2, int index2, String[] entries3, int index3) {
        mtimerwhell = (WheelView) dialog.findViewById(R.id.hour1a);
        mtimerwhell.setViewAdapter(new NumericWheelAdapter(activity, entries1, index1));
        mburstwhell = (WheelView) dialog.findViewById(R.id.hour2a);
        mburstwhell.setViewAdapter(new NumericWheelAdapter(activity, entries2, index2));
        mintervalwhell = (WheelView) dialog.findViewById(R.id.hour3a);
        mintervalwhell.setViewAdapter(new NumericWheelAdapter(activity, entries3, index3));

        Calendar calendar = Calendar.getInstance();
        int curHours = calendar.get(Calendar.HOUR_OF_DAY);
        int curMinutes = calendar.get(Calendar.MINUTE);

        mtimerwhell.setCurrentItem(index1);
        mburstwhell.setCurrentItem(index2);
        mintervalwhell.setCurrentItem(index3);

        addChangingListener(mintervalwhell, "min1a");
        addChangingListener(mburstwhell, "min");
        addChangingListener(mtimerwhell, "hour");

        // listener
        final OnWheelChangedListener changedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Both flags are set and cleared immediately, so this listener has no lasting
                // effect on state.
                if (!timeScrolled) {
                    timeChanged = true;
                    timeChanged = false;
                }
            }
        };
        mtimerwhell.addChangingListener(changedListener);
        mburstwhell.addChangingListener(changedListener);
        mintervalwhell.addChangingListener(changedListener);

        final OnWheelClickedListener clickedListener = new OnWheelClickedListener() {
            public void onItemClicked(WheelView wheel, int itemIndex) {
                wheel.setCurrentItem(itemIndex, true);
            }

        };
        mtimerwhell.addClickingListener(clickedListener);
        mburstwhell.addClickingListener(clickedListener);
        mintervalwhell.addClickingListener(clickedListener);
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
        mtimerwhell.addScrollingListener(scrolledListener);
        mburstwhell.addScrollingListener(scrolledListener);
        mintervalwhell.addScrollingListener(scrolledListener);

    }

    private void Adinit(Activity activity, Dialog dialog) {

    }

    private void EditText(Activity mactivity) {

        final AlertDialog.Builder alert = new AlertDialog.Builder(mactivity);

        alert.setTitle(mactivity.getString(R.string.preference_textstamp));
        alert.setMessage(mactivity.getString(R.string.preference_textstamp_summary));

        // Set an EditText view to get user input
        final EditText input = new EditText(mactivity);
        input.setText(edittext);
        alert.setView(input);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // Only the field is updated here; preferences change only when OK in the main
                // dialog is pressed.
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

    private void sendValuetoActivity(int mburstwhell,int mintervalwhell,int mtimerwhell) {
        Intent intent = new Intent("ManageConection_broadcast_receiver_intent_filter");
        intent.putExtra("cromacolor_key", mburstwhell);
        intent.putExtra("cromasensitivity_key", mintervalwhell);
        intent.putExtra("cromasmooth_key", mtimerwhell);
        mactivity.sendBroadcast(intent);
    }
}
