/*
 * Tests the chroma dialog opened from the square screen. Wheel positions map to stored strings,
 * and OK saves them together with the text while the screen rebuilds its filter. Cancel leaves the
 * preferences untouched.
 */
package com.synovia.squarecamera.cubecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.daasuu.gpuv.egl.filters2.GlGreenScreen;
import com.synovia.squarecamera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import kankan.wheel.widget.WheelView;

@RunWith(RobolectricTestRunner.class)
public class CromaColorDialogTest {

    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private SquareCameraActivity activity;

    /**
     * Each test starts on frame type 2, which builds a GlGreenScreen, so the filter can be cast to
     * read its colour.
     */
    @Before
    public void openScreenWithAFrame() {
        PreferenceUtil.setSharedPreferenceChoice(RuntimeEnvironment.getApplication(),
                "greenscreen_filter_choice", "greenscreen_filter_choice_key", 2);
        activity = CameraScreensTest.open(SquareCameraActivity.class);
    }

    private Dialog openDialog() {
        activity.findViewById(R.id.btn_chroma).performClick();
        // ShadowDialog hands back the most recently shown dialog, which the chroma button has just
        // opened.
        return ShadowDialog.getLatestDialog();
    }

    private static WheelView wheel(Dialog dialog, int id) {
        return (WheelView) dialog.findViewById(id);
    }

    @Test
    public void okSavesTheChosenValuesAndTheScreenAppliesTheColour() {
        Dialog dialog = openDialog();
        // Items 2, 1 and 3 on the three wheels correspond to the stored smooth "20", colour
        // "#0047BB" and sensitivity "60" asserted below.
        wheel(dialog, R.id.hour1a).setCurrentItem(2);
        wheel(dialog, R.id.hour2a).setCurrentItem(1);
        wheel(dialog, R.id.hour3a).setCurrentItem(3);
        dialog.findViewById(R.id.btn_dialog).performClick();
        // Runs posted work so that the screen has rebuilt its filter before it is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals("20", preferences.getString(PreferenceKeys.getCromaSmoothPreferenceKey(), null));
        assertEquals("#0047BB", preferences.getString(PreferenceKeys.getCromaColorPreferenceKey(), null));
        assertEquals("60", preferences.getString(PreferenceKeys.getCromaSensitivityPreferenceKey(), null));
        // With no text typed, OK still writes an empty message.
        assertEquals("", preferences.getString(PreferenceKeys.getTextCromaPreferenceKey(), null));
        assertEquals(Color.parseColor("#0047BB"), ((GlGreenScreen) activity.filter).color);
        assertSame(activity.filter, activity.cameraRecorder.filter);

        // Reopening must put each wheel back at the index of its stored value.
        Dialog again = openDialog();
        assertEquals(2, wheel(again, R.id.hour1a).getCurrentItem());
        assertEquals(1, wheel(again, R.id.hour2a).getCurrentItem());
        assertEquals(3, wheel(again, R.id.hour3a).getCurrentItem());
    }

    @Test
    public void textIsSavedOnlyByOk() {
        Dialog dialog = openDialog();
        dialog.findViewById(R.id.btn_dialog_reset).performClick();
        AlertDialog text = (AlertDialog) ShadowDialog.getLatestDialog();
        // The EditText is the first child of the AlertDialog's custom view container.
        EditText input = (EditText) ((ViewGroup) text.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        input.setText("On air");
        text.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the text dialog doesn't save the text; the key is still absent.
        assertNull(preferences.getString(PreferenceKeys.getTextCromaPreferenceKey(), null));

        dialog.findViewById(R.id.btn_dialog).performClick();
        // OK in the chroma dialog writes the typed text.
        assertEquals("On air", preferences.getString(PreferenceKeys.getTextCromaPreferenceKey(), null));
    }

    @Test
    public void cancelSavesNothing() {
        Dialog dialog = openDialog();
        wheel(dialog, R.id.hour2a).setCurrentItem(2);
        dialog.findViewById(R.id.btn_dialog_cancel).performClick();

        assertFalse(dialog.isShowing());
        // Cancel writes no key, so the default preferences stay empty.
        assertEquals(0, preferences.getAll().size());
        // The filter keeps the colour #00B140 that was built at start from nothing stored, which
        // is the first colour entry.
        assertEquals(Color.parseColor("#00B140"), ((GlGreenScreen) activity.filter).color);
    }
}
