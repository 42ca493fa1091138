// Stand-in for the Google Mobile Ads SDK (not served here; no ad service is reachable).
// Callbacks of an ad load; here only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
