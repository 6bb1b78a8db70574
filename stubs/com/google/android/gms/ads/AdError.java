package com.google.android.gms.ads;

/** Plain stand-in for the ads SDK, which no registry serves: no network, no ads. */
public class AdError {
}
