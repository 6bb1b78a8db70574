package com.google.android.gms.ads;

/** Plain stand-in for the ads SDK, which no registry serves: no network, no ads. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
