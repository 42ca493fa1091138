// Stand-in for the Google Mobile Ads SDK (not served here; no ad service is reachable).
// A banner view that draws nothing; every loadAd reports failure to its listener, posted on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdListener adListener;

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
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

    /** Drops the listener, so a failure still pending is not reported. */
    public void destroy() {
        adListener = null;
    }

    public void pause() {
    }

    public void resume() {
    }
}
