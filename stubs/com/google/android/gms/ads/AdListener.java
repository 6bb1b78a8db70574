package com.google.android.gms.ads;

/** Plain stand-in for the ads SDK, which no registry serves: no network, no ads. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
