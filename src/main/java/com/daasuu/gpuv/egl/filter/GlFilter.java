/*
 * Keeps a vertex and fragment shader source pair plus two integer resource values for a GL filter.
 * Every constructor ends in the two-source one, so the sources are set exactly once and stay
 * final. The resource and resource2 fields remain plain fields that subclasses read or overwrite,
 * and any resource value a constructor doesn't take stays 0.
 */
package com.daasuu.gpuv.egl.filter;

import android.content.Context;

/**
 * Base of the GL filters: holds the shader sources and the resource values that the renderer
 * compiles and draws with. Without sources it passes the camera image through unchanged.
 */
public class GlFilter {

    /**
     * Passes each vertex position through unchanged and hands the xy texture coordinate on to the
     * fragment stage as vTextureCoord.
     */
    protected static final String DEFAULT_VERTEX_SHADER =
            "attribute highp vec4 aPosition;\n" +
                    "attribute highp vec4 aTextureCoord;\n" +
                    "varying highp vec2 vTextureCoord;\n" +
                    "void main() {\n" +
                    "gl_Position = aPosition;\n" +
                    "vTextureCoord = aTextureCoord.xy;\n" +
                    "}\n";

    /**
     * Samples sTexture at that coordinate, so each output pixel equals the input pixel.
     */
    protected static final String DEFAULT_FRAGMENT_SHADER =
            "precision mediump float;\n" +
                    "varying highp vec2 vTextureCoord;\n" +
                    "uniform lowp sampler2D sTexture;\n" +
                    "void main() {\n" +
                    "gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
                    "}\n";

    private final String vertexShaderSource;
    private final String fragmentShaderSource;
    protected int resource;
    protected int resource2;

    public GlFilter() {
        this(DEFAULT_VERTEX_SHADER, DEFAULT_FRAGMENT_SHADER);
    }

    public GlFilter(final String vertexShaderSource, final String fragmentShaderSource) {
        this.vertexShaderSource = vertexShaderSource;
        this.fragmentShaderSource = fragmentShaderSource;
    }

    /**
     * Only resource is stored here, so resource2 keeps its default 0.
     */
    public GlFilter(Context context, int resource, final String vertexShaderSource, final String fragmentShaderSource) {
        this(vertexShaderSource, fragmentShaderSource);
        this.resource = resource;
    }

    public GlFilter(int resource, final String vertexShaderSource, final String fragmentShaderSource, int resource2) {
        this(vertexShaderSource, fragmentShaderSource);
        this.resource = resource;
        this.resource2 = resource2;
    }

    public GlFilter(Context context, int resource, final String vertexShaderSource, final String fragmentShaderSource, int resource2) {
        this(resource, vertexShaderSource, fragmentShaderSource, resource2);
    }

    /**
     * Protected so a subclass can return different source than the one passed to the constructor.
     */
    protected String getVertexShader() {
        return vertexShaderSource;
    }

    protected String getFragmentShader() {
        return fragmentShaderSource;
    }

    /**
     * Called by the renderer before each draw, for a subclass to set its own uniforms.
     */
    protected void onDraw() {
    }
}
