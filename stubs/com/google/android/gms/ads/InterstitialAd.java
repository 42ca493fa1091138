// Stand-in for the Google Mobile Ads SDK (not served here; no ad service is reachable).
// The old interstitial API: never loaded; loadAd reports failure to the listener, show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null)
                adListener.onAdFailedToLoad(LoadAdError.noAdService());
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
