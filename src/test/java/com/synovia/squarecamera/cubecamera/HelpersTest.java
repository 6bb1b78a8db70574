/*
 * Checks the base folder that AppUtils picks for each value of Myapplication's storage flag, and
 * that the raw resource reader returns text ending in a newline.
 */
package com.synovia.squarecamera.cubecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.daasuu.gpuv.egl.cuberenerer.RawResourceReader;
import com.synovia.squarecamera.Myapplication;
import com.synovia.squarecamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void baseFolderIsTheAppsDcimUnlessStorageIsLegacy() {
        // With the flag false the base folder is the app's own DCIM folder; with it set to true,
        // it is the public DCIM folder.
        assertEquals(context.getExternalFilesDir(Environment.DIRECTORY_DCIM), AppUtils.getBaseFolder());
        Myapplication.LegacyExternalStorage = true;
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), AppUtils.getBaseFolder());
    }

    @Test
    public void rawResourceReaderEndsEveryLineWithANewline() {
        // Even for this raw resource, the reader's text ends with a newline.
        String text = RawResourceReader.readTextFileFromRawResource(context, R.raw.gs_frame2_0);
        assertTrue(text.startsWith("\uFFFDPNG\n"));
        assertTrue(text.endsWith("\n"));
    }
}
