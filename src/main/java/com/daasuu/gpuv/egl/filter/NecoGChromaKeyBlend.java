/*
 * Builds a GL filter on top of GlFilter, whose constructors pass the superclass either this
 * class's chroma-key shader pair or the per-pixel lighting pair from GlVertexText, together with
 * one or two resource ids and optionally a Context. The shader getter overrides return the
 * lighting pair whatever constructor ran. The texel offsets and blur size are only stored and read
 * through their accessors, and onDraw sets no uniforms.
 */
package com.daasuu.gpuv.egl.filter;

import android.content.Context;

import com.daasuu.gpuv.egl.cuberenerer.GlVertexText;

public class NecoGChromaKeyBlend extends GlFilter {
    /**
     * main scales vTextureCoord by iResolution.xy and mainImage divides it back, so uv2 equals
     * vTextureCoord whenever the resolution is non-zero. With thresh 0.6 and slope 0.5, edge0 is
     * 0.3, so a pixel whose RGB distance from keying_color is 0.3 or less gets alpha 0, 0.6 or
     * more gets alpha 1, and 0.45 gets 0.5; the camera colour is kept as it is.
     */
    private static final String FRAGMENT_SHADER = ""
        +       "#extension GL_OES_EGL_image_external : require\n"
        +       "precision highp float;\n"
        +       "uniform vec3                iResolution;\n"
        +       "uniform float               iGlobalTime;\n"
        +       "uniform lowp sampler2D      sTexture;\n"
        +       "uniform sampler2D           sTexture2;\n"
        +       "varying vec2                vTextureCoord;\n"
        +       "uniform float thresholdSensitivity;\n"
        +       "uniform float smoothing;\n"
        +       "uniform vec3 colorToReplace;\n"
        + "void mainImage( out vec4 fragColor, in vec2 fragCoord )\n"
        + "{\n"

            +"vec2 uv2 = vec2( fragCoord.xy / iResolution.xy );\n"
            + "vec4 camera = texture2D( sTexture, uv2 );\n"
            +"vec4 myimage = texture2D( sTexture2, uv2 );\n"
            +"vec3 keying_color = vec3(0.0, 0.6941177, 0.2509804);\n"
            + "float thresh = 0.6;\n"
            + "float slope = 0.50;\n"
            + "vec3 input_color = camera.rgb;\n"
            + "float d = abs(length(abs(keying_color.rgb - input_color.rgb)));\n"
            + "float edge0 = thresh * (1.0 - slope);\n"
            + "float alpha = smoothstep(edge0, thresh, d);\n"
            +  "fragColor =  vec4(input_color, alpha);\n"
        + "}\n"
        +       "void main() {\n"
        +       "mainImage(gl_FragColor, vTextureCoord * iResolution.xy);\n"
        +       "}\n";


    private int program;
    /**
     * Defaults of 0.004 for both offsets and 1.0 for blur size; nothing in this class passes them
     * to a shader.
     */
    private float texelWidthOffset = 0.004f;
    private float texelHeightOffset = 0.004f;
    private float blurSize = 1.0f;

    /**
     * Passes the position through with no matrix and keeps only the xy of the texture coordinate.
     */
    protected static final String DEFAULT_VERTEX_SHADER =
            "attribute highp vec4 aPosition;\n" +
                    "attribute highp vec4 aTextureCoord;\n" +
                    "varying highp vec2 vTextureCoord;\n" +


                    "void main() {\n" +
                    "gl_Position = aPosition;\n" +
                    "vTextureCoord = aTextureCoord.xy;\n" +
                    "}\n";

    public void startTexture(Context context) {
        Runnable mainCleanup = new Runnable() {
            public void run() {
            }
        };


        new Thread(mainCleanup).start();
    }

    public NecoGChromaKeyBlend() {
    }



    /**
     * Pairs the default vertex shader with the chroma-key fragment shader; the Context is not
     * passed on.
     */
    public NecoGChromaKeyBlend(Context context) {
        super(DEFAULT_VERTEX_SHADER, FRAGMENT_SHADER);
    }

    public NecoGChromaKeyBlend(Context context, int resource) {
        super(context, resource, DEFAULT_VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /**
     * Uses the lighting shaders, whose vertex stage expects uMVPMatrix, u_MVMatrix and a normal
     * attribute.
     */
    public NecoGChromaKeyBlend(int resource, int resource2) {
        super(resource, GlVertexText.PER_PIXEL_VERTEX_SHADER, GlVertexText.PER_PIXEL_FRAGMENT_SHADER, resource2);
    }

    public NecoGChromaKeyBlend(Context context, int resource, int resource2) {
        super(context, resource, GlVertexText.PER_PIXEL_VERTEX_SHADER, GlVertexText.PER_PIXEL_FRAGMENT_SHADER, resource2);
    }

    /**
     * Returns the lighting source even when a constructor supplied the chroma-key shader.
     */
    @Override
    protected String getFragmentShader() {
        return GlVertexText.PER_PIXEL_FRAGMENT_SHADER;
    }

    @Override
    protected String getVertexShader() {
        return GlVertexText.PER_PIXEL_VERTEX_SHADER;
    }

    public float getTexelWidthOffset() {
        return texelWidthOffset;
    }

    public void setTexelWidthOffset(final float texelWidthOffset) {
        this.texelWidthOffset = texelWidthOffset;
    }

    public float getTexelHeightOffset() {
        return texelHeightOffset;
    }

    public void setTexelHeightOffset(final float texelHeightOffset) {
        this.texelHeightOffset = texelHeightOffset;
    }

    public float getBlurSize() {
        return blurSize;
    }

    public void setBlurSize(final float blurSize) {
        this.blurSize = blurSize;
    }

    @Override
    public void onDraw() {

    }

}
