// Stand-in for the Google Mobile Ads SDK (not served here; no ad service is reachable).
// The error every load reports: no ad service.
package com.google.android.gms.ads;

public final class LoadAdError {
    private LoadAdError() {
    }

    public static LoadAdError noAdService() {
        return new LoadAdError();
    }
}
