/*
 * Enumerates the green-screen effects and builds the GPU filter for each one. createFilterList
 * returns them in declaration order, which the list adapter uses as positions. createGlFilter
 * composes optional stamp text from GreenScreenUtils settings and, for frame types 2 to 7, loads a
 * numbered sequence of raw resource ids. createFilterAdjuster supplies a slider adjuster for
 * EFFECTS_FRAME_1 only.
 */
package com.synovia.squarecamera.cubecamera;

import android.content.Context;
import android.content.res.Resources;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.NecoGChromaKeyBlend;
import com.daasuu.gpuv.egl.filters2.GlGreenScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum FilterTypeGreenScreen {

    DEFAULT,
    EFFECTS_FRAME_1,
    EFFECTS_FRAME_2,
    EFFECTS_FRAME_3,
    EFFECTS_FRAME_4,
    EFFECTS_FRAME_5,
    EFFECTS_FRAME_6,
    EFFECTS_FRAME_7;


    /**
     * Passed as the second GlGreenScreen argument for frames 2 to 7.
     */
    private static int GREENSCREEN_FRAME = 200;
    private static int GREENSCREEN_CUS_FRAME = 300;


    /**
     * @return all of the predefined {@link FilterTypeGreenScreen}s
     */
    public static List<FilterTypeGreenScreen> createFilterList() {
        // Fixed-size list in declaration order, so a list index equals the constant's ordinal.
        return Arrays.asList(FilterTypeGreenScreen.values());
    }


    /**
     * @param type    The type of green screen to create
     * @param context to retrieve resources
     * @return New GlFilter
     */
    public static GlFilter createGlFilter(final FilterTypeGreenScreen type, final Context context, final int color, ArrayList<String> photos,
                                   final int msmooth, final int mSensitivity) {

        // Stamp text is built as the date plus a space, then the message. With both enabled and
        // message "Hi" the text is "<date> Hi"; with only the message it is "Hi"; with neither it
        // is empty and STAMP_FLAG is false.
        boolean date_checked = false;
        boolean message_checked = false;

        String text1 = "";

        if (GreenScreenUtils.getGreenScreenDateStatus(context)) {

            date_checked = true;
            text1 = AppUtils.generateDate() + " ";
        }
        if (GreenScreenUtils.getGreenScreenMessageStatus(context)) {

            message_checked = true;

            text1 = text1 + GreenScreenUtils.getGreenScreenMessageValue(context);

        }
        boolean STAMP_FLAG = date_checked || message_checked;


        // A null type throws NullPointerException here.
        switch (type) {

            case DEFAULT:
                // DEFAULT and EFFECTS_FRAME_1 build the same blend filter and ignore the stamp
                // text, color, smooth and sensitivity arguments.
                return new NecoGChromaKeyBlend(context, 600, 1);

            case EFFECTS_FRAME_1:
                return new NecoGChromaKeyBlend(context, 600, 1);

            case EFFECTS_FRAME_2:
                return new GlGreenScreen(context, GREENSCREEN_FRAME, getListofId(context, 11, "gs_frame2_"), text1, STAMP_FLAG, color, msmooth, mSensitivity);

            case EFFECTS_FRAME_3:
                // Example: 30 ids are requested, named gs_frame3_0 through gs_frame3_29.
                return new GlGreenScreen(context, GREENSCREEN_FRAME, getListofId(context, 30, "gs_frame3_"), text1, STAMP_FLAG, color, msmooth, mSensitivity);

            case EFFECTS_FRAME_4:
                return new GlGreenScreen(context, GREENSCREEN_FRAME, getListofId(context, 10, "gs_frame4_"), text1, STAMP_FLAG, color, msmooth, mSensitivity);

            case EFFECTS_FRAME_5:
                return new GlGreenScreen(context, GREENSCREEN_FRAME, getListofId(context, 10, "gs_frame5_"), text1, STAMP_FLAG, color, msmooth, mSensitivity);

            case EFFECTS_FRAME_6:
                return new GlGreenScreen(context, GREENSCREEN_FRAME, getListofId(context, 9, "gs_frame6_"), text1, STAMP_FLAG, color, msmooth, mSensitivity);

            case EFFECTS_FRAME_7:
                return new GlGreenScreen(context, GREENSCREEN_FRAME, getListofId(context, 28, "gs_frame7_"), text1, STAMP_FLAG, color, msmooth, mSensitivity);


            default:
                return new GlFilter();


        }

    }

    /**
     * Types other than EFFECTS_FRAME_1 return null, so callers must check before calling adjust.
     * The cast holds because createGlFilter returns a NecoGChromaKeyBlend for that type. Example:
     * 50 percent gives a blur size of 0.5.
     */
    public static FilterAdjusterEffects createFilterAdjuster(final FilterTypeGreenScreen type) {
        switch (type) {

            case EFFECTS_FRAME_1:
                return new FilterAdjusterEffects() {
                    @Override
                    public void adjust(GlFilter filter, int percentage) {
                        ((NecoGChromaKeyBlend) filter).setBlurSize(range(percentage, 0.0f, 1.0f));
                    }
                };

            default:
                // nothing
                return null;
        }
    }

    /**
     * getIdentifier returns 0 for a name with no matching raw resource, so a missing frame leaves
     * 0 in its slot rather than throwing.
     */
    private static int[] getListofId(Context activity, int number, String name) {

        int[] arraynum = new int[number];

        Resources res = activity.getResources();


        for (int i = 0; i < number; i++) {

            String number_frames = name + Integer.toString(i);
            arraynum[i] = res.getIdentifier(number_frames, "raw", activity.getPackageName());

        }
        return arraynum;

    }

    /**
     * Linear interpolation from {@code start} to {@code end} using {@code percentage}.
     *
     * @param percentage Between 0 and 100, inclusive
     * @param start      Starting value of the range
     * @param end        Ending value of the range
     * @return Calculated value
     */
    private static float range(final int percentage, final float start, final float end) {
        // Not clamped: percentage 25 over 0 to 1 gives 0.25, but 150 would give 1.5.
        return (end - start) * percentage / 100.0f + start;
    }
}
