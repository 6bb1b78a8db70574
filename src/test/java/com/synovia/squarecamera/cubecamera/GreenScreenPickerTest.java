/*
 * Tests how FilterTypeGreenScreen maps each type to its filter and frames, and how the stamp text
 * follows the message and date settings. It also checks how the list and the seek bar on a screen
 * drive the filter.
 */
package com.synovia.squarecamera.cubecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.daasuu.gpuv.egl.filter.NecoGChromaKeyBlend;
import com.daasuu.gpuv.egl.filters2.GlGreenScreen;
import com.synovia.squarecamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GreenScreenPickerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private GlGreenScreen create(FilterTypeGreenScreen type) {
        // Builds a frame filter with colour 0xFF00B140, an empty list, smooth 0 and sensitivity
        // 30; the cast holds for types 2 to 7.
        return (GlGreenScreen) FilterTypeGreenScreen.createGlFilter(type, context, 0xFF00B140, new ArrayList<String>(), 0, 30);
    }

    @Test
    public void eachTypeGetsItsFilterWithAllItsFrames() {
        // DEFAULT and EFFECTS_FRAME_1 give NecoGChromaKeyBlend even with a null list.
        assertTrue(FilterTypeGreenScreen.createGlFilter(FilterTypeGreenScreen.DEFAULT, context, 0, null, 0, 0) instanceof NecoGChromaKeyBlend);
        assertTrue(FilterTypeGreenScreen.createGlFilter(FilterTypeGreenScreen.EFFECTS_FRAME_1, context, 0, null, 0, 0) instanceof NecoGChromaKeyBlend);
        // Expected frame counts for values()[2] through values()[7]; the i + 2 index skips the two
        // blend types.
        int[] frames = {11, 30, 10, 10, 9, 28};
        for (int i = 0; i < frames.length; i++) {
            GlGreenScreen filter = create(FilterTypeGreenScreen.values()[i + 2]);
            assertEquals(frames[i], filter.frameIds.length);
            for (int id : filter.frameIds) {
                // Each frame is a non-zero resource id.
                assertNotEquals(0, id);
            }
        }
    }

    @Test
    public void stampFollowsTheDateAndMessageSettings() {
        // With no message or date setting stored, there's no stamp and the text is empty.
        GlGreenScreen plain = create(FilterTypeGreenScreen.EFFECTS_FRAME_2);
        assertFalse(plain.stamp);
        assertEquals("", plain.text);

        // Turning on the message sets the stamp, and the text becomes the stored message.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("key_effects_message", true)
                .putString("key_effects_message_value", "Hello").commit();
        GlGreenScreen message = create(FilterTypeGreenScreen.EFFECTS_FRAME_2);
        assertTrue(message.stamp);
        assertEquals("Hello", message.text);

        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("key_effects_date", true).commit();
        GlGreenScreen dated = create(FilterTypeGreenScreen.EFFECTS_FRAME_2);
        // The date setting puts a yyyy-MM-dd_HH:mm stamp and a space before the message.
        assertTrue(dated.text, dated.text.matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d:\\d\\d Hello"));
    }

    @Test
    public void choosingARowStoresItShowsItsNameAndRebuildsTheFilter() {
        PortraitCameraActivity activity = CameraScreensTest.open(PortraitCameraActivity.class);
        // Row 4 is EFFECTS_FRAME_4, whose filter carries 10 frames, matching frames[2] above.
        shadowOf((ListView) activity.findViewById(R.id.listView_greenscreen)).performItemClick(4);

        assertEquals(4, activity.getGreenScreenEffcts());
        assertEquals("EFFECTS_FRAME_4", ((TextView) activity.findViewById(R.id.textView_filtername)).getText().toString());
        assertEquals(10, ((GlGreenScreen) activity.filter).frameIds.length);
        assertSame(activity.filter, activity.cameraRecorder.filter);
        // Frame types have no adjuster, so the seek bar is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.seekBar_greenscreen).getVisibility());
    }

    @Test
    public void blurSeekBarShowsOnlyForFrame1AndSetsTheBlurSize() {
        SquareCameraActivity activity = CameraScreensTest.open(SquareCameraActivity.class);
        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.seekBar_greenscreen);
        // The bar is hidden at start, when no choice is stored.
        assertEquals(View.GONE, seekBar.getVisibility());

        // Row 1, EFFECTS_FRAME_1, has an adjuster, so the bar shows.
        shadowOf((ListView) activity.findViewById(R.id.listView_greenscreen)).performItemClick(1);
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        // Progress 40 gives a blur size of 0.4, so the adjuster scales progress by 1/100.
        seekBar.setProgress(40);
        assertEquals(0.4f, ((NecoGChromaKeyBlend) activity.filter).getBlurSize(), 1e-6);
    }
}
