// Plain stand-in for the Google Mobile Ads SDK: no network, no real ads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
