// Stand-in for the Google Mobile Ads SDK (not served here; no ad service is reachable).
// Called by RewardedAd.show with the reward earned.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
