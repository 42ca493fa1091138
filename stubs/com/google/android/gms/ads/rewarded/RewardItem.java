// Stand-in for the Google Mobile Ads SDK (not served here; no ad service is reachable).
// The reward handed to OnUserEarnedRewardListener; the app reads nothing from it.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
}
