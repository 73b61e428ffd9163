// Stand-in for the Mobile Ads RewardItem (no rewarded ads are loaded here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
