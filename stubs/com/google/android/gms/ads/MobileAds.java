package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Plain stand-in for the ads SDK, which no registry serves: no network, no ads. */
public class MobileAds {
    /**
     * Never calls the listener, unlike the SDK, which calls it once set up.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
