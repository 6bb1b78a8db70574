package com.google.android.gms.ads;

/** Plain stand-in for the ads SDK, which no registry serves: no network, no ads. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
