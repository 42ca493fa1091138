// Stand-in for the Google Mobile Ads SDK (not served here; no ad service is reachable).
// Only used as the key of AdRequest.Builder.addNetworkExtrasBundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
