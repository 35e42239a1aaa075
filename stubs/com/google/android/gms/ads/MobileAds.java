// Stand-in for Google Mobile Ads' set-up (an ad service, not served here): initializing completes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public interface OnInitializationCompleteListener {
        /**
         * The library's callback also receives an InitializationStatus.
         */
        void onInitializationComplete();
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }
}
