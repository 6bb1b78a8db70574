package com.synovia.squarecamera.cubecamera;

/**
 * Keys of the chroma settings in the default shared preferences; the text is the stamp message
 * that GreenScreenUtils reads.
 */
public class PreferenceKeys {
    /**
     * Values under these keys are stored as strings such as "20", "#0047BB" and "60", and are
     * matched against the resource arrays.
     */
    public static String getCromaSmoothPreferenceKey() {
        return "key_croma_smooth";
    }

    public static String getCromaColorPreferenceKey() {
        return "key_croma_color";
    }

    public static String getCromaSensitivityPreferenceKey() {
        return "key_croma_sensitivity";
    }

    public static String getTextCromaPreferenceKey() {
        return "key_effects_message_value";
    }
}
