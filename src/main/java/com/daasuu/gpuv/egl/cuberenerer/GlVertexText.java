package com.daasuu.gpuv.egl.cuberenerer;

/**
 * Holds GLSL source strings for the vertex and fragment shaders; the attribute and uniform names
 * here must match the handles the owning GL program looks up.
 */
public class GlVertexText {
    /**
     * Transforms each point by uMVPMatrix and fixes its size at 5 pixels; the fragment shader
     * paired with it draws solid white.
     */
    public static final String POINT_VERTEX_SHADER =

            "uniform mat4 uMVPMatrix;\n"
                    + "attribute vec4 aPosition;\n"

                    + "void main()\n"
                    + "{\n"
                    + "gl_Position = uMVPMatrix * aPosition;\n"
                    + "gl_PointSize = 5.0;\n"
                    + "}\n";

    /** Used for drawing point as solid color */
    public static final String POINT_FRAGMENT_SHADER =

            "precision mediump float;\n"

                    + "void main()\n"
                    + "{\n"
                    + "gl_FragColor = vec4(1.0, 1.0, 1.0, 1.0);\n"
                    + "}\n";

    /**
     * Passes eye-space position and normal to the fragment shader. The normal is extended with w =
     * 0.0 so the model-view translation does not move it.
     */
    public static final String PER_PIXEL_VERTEX_SHADER =

            "uniform mat4 uMVPMatrix;\n"
                    + "uniform mat4 u_MVMatrix;\n"

                    + "attribute vec4 aPosition;\n"
                    + "attribute vec4 a_Color;\n"
                    + "attribute vec3 a_Normal;\n"
                    + "attribute vec2 aTextureCoord;\n"
                    + "varying vec3 v_Position;\n"
                    + "varying vec4 v_Color;\n"
                    + "varying vec3 v_Normal;\n"
                    + "varying vec2 vTextureCoord;\n"

                    + "void main()\n"
                    + "{\n"

                    // Transform the vertex into eye space.
                    + "v_Position = vec3(u_MVMatrix * aPosition);\n"

                    // Pass through the color.
                    + "v_Color = a_Color;\n"

                    // Pass through the texture coordinate.
                    + "vTextureCoord = aTextureCoord;\n"

                    // Transform the normal's orientation into eye space.
                    + "v_Normal = vec3(u_MVMatrix * vec4(a_Normal, 0.0));\n"

                    // gl_Position is a special variable used to store the final position.
                    // Multiply the vertex by the matrix to get the final point in normalized screen coordinates.
                    + "gl_Position = uMVPMatrix * aPosition;\n"
                    + "}\n";

    /** Shades the external texture with per-pixel diffuse lighting */
    public static final String PER_PIXEL_FRAGMENT_SHADER =
        "#extension GL_OES_EGL_image_external : require\n"
            +       "uniform samplerExternalOES sTexture;\n"
            + "precision mediump float;\n"
            + "uniform vec3 u_LightPos;\n"
            + "varying vec3 v_Position;\n"
            + "varying vec4 v_Color;\n"
            + "varying vec3 v_Normal;\n"
            + "varying vec2 vTextureCoord;\n"

            + "void main()\n"
            + "{\n"

            // Will be used for attenuation.
            + "float distance = length(u_LightPos - v_Position);\n"

            // Get a lighting direction vector from the light to the vertex.
            + "vec3 lightVector = normalize(u_LightPos - v_Position);\n"

            // Calculate the dot product of the light vector and vertex normal. If the normal and light vector are
            // pointing in the same direction then it will get max illumination.
            + "float diffuse = max(dot(v_Normal, lightVector), 0.3);\n"

            // Attenuate the light based on distance.
            + "diffuse = diffuse * (1.0 / (1.0 + (0.10 * distance)));\n"

            // Add ambient lighting
            + "diffuse = diffuse + 0.0;\n"

            // Multiply the color by the diffuse illumination level and texture value to get final output color.
            + "gl_FragColor = (diffuse * texture2D(sTexture, vTextureCoord));\n"
            + "}\n";

}
