package com.google.android.gms.ads.initialization;

/** Plain stand-in for the ads SDK, which no registry serves: no network, no ads. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
