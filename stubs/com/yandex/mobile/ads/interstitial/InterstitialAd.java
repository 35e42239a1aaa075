// Stand-in for Yandex Mobile Ads' interstitial (an ad service, not served here): a load completes
// with an empty ad, so it reports itself loaded, and show() shows nothing.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import com.yandex.mobile.ads.common.AdRequest;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; Yandex's interstitial loads the ad of this unit.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
    }
}
