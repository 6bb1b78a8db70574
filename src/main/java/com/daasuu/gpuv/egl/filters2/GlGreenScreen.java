package com.daasuu.gpuv.egl.filters2;

import android.content.Context;
import android.graphics.Color;

import com.daasuu.gpuv.egl.filter.GlFilter;

import java.util.Locale;

/**
 * Green screen: keys the chosen colour out of the camera image (sTexture) and shows the background
 * frame (sTexture2) there. Sensitivity sets the colour distance at which the camera image is kept
 * whole, smooth the share of it over which the key fades, both in whole percentages. The frames,
 * their time and the stamp are kept for the renderer.
 */
public class GlGreenScreen extends GlFilter {

    /**
     * The five %f slots take, in order, the key's red, green and blue in 0..1, then thresh and
     * slope. With sensitivity 60 and smooth 20, thresh is 0.6 and slope is 0.2. A pixel within
     * 0.48 of the key shows the frame, one beyond 0.6 shows the camera, and distances in between
     * blend the two.
     */
    private static final String FRAGMENT_SHADER = ""
            + "precision highp float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "uniform sampler2D sTexture2;\n"
            + "void main() {\n"
            + "vec4 camera = texture2D(sTexture, vTextureCoord);\n"
            + "vec4 frame = texture2D(sTexture2, vTextureCoord);\n"
            + "vec3 keying_color = vec3(%f, %f, %f);\n"
            + "float thresh = %f;\n"
            + "float slope = %f;\n"
            + "float d = length(keying_color - camera.rgb);\n"
            + "float alpha = smoothstep(thresh * (1.0 - slope), thresh, d);\n"
            + "gl_FragColor = mix(frame, camera, alpha);\n"
            + "}\n";

    public final int frameTime;
    public final int[] frameIds;
    public final String text;
    public final boolean stamp;
    public final int color;

    public GlGreenScreen(Context context, int frameTime, int[] frameIds, String text, boolean stamp,
                         int color, int smooth, int sensitivity) {
        // Locale.US makes %f write a dot. In a comma-decimal locale it would write "0,600000",
        // which GLSL cannot parse.
        super(DEFAULT_VERTEX_SHADER, String.format(Locale.US, FRAGMENT_SHADER,
                Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f,
                sensitivity / 100f, smooth / 100f));
        this.frameTime = frameTime;
        this.frameIds = frameIds;
        this.text = text;
        this.stamp = stamp;
        this.color = color;
    }
}
