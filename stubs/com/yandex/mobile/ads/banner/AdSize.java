// Stand-in for Yandex Mobile Ads' banner sizes (an ad service, not served here).
package com.yandex.mobile.ads.banner;

public class AdSize {
    /**
     * These carry no dimensions; Yandex's sizes do.
     */
    public static final AdSize BANNER_320x50 = new AdSize();
    public static final AdSize BANNER_320x100 = new AdSize();

    private AdSize() {
    }
}
