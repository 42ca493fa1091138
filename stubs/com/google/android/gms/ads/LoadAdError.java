// Stand-in for the Google Mobile Ads SDK (not served here; no ad service is reachable).
// The error every load reports: no ad service.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final int code;
    private final String message;

    private LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static LoadAdError noAdService() {
        return new LoadAdError(3, "No ad service is reachable (stand-in SDK)");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
