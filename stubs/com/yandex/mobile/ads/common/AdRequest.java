// Stand-in for Yandex Mobile Ads' ad request (an ad service, not served here): it carries nothing.
package com.yandex.mobile.ads.common;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
