/*
 * Binds the activity_main layout by inflating it and resolving four children (a Google AdView, a
 * Yandex BannerAdView, the webIndex WebView and the yaLiner LinearLayout) into final fields held
 * with the ConstraintLayout root. Every inflate path ends in bind, so a layout missing any of them
 * fails when the binding is created, not later when a field is used.
 */
package com.gardetix.origamidragons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.gardetix.origamidragons.R;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class ActivityMainBinding implements ViewBinding {
    public final AdView adView;
    public final BannerAdView bannerView;
    private final ConstraintLayout rootView;
    public final WebView webIndex;
    public final LinearLayout yaLiner;

    private ActivityMainBinding(ConstraintLayout constraintLayout, AdView adView, BannerAdView bannerAdView, WebView webView, LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.adView = adView;
        this.bannerView = bannerAdView;
        this.webIndex = webView;
        this.yaLiner = linearLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent goes to the inflater only for layout params, and attaching is done by addView
     * afterwards, so attachToParent true needs a non-null viewGroup.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityMainBinding bind(View view) {
        // missingId always holds the id being looked up, so the throw names exactly the view that
        // was absent; if adView is found but banner_view is not, missingId is R.id.banner_view at
        // the throw.
        int missingId = R.id.adView;
        AdView adView = ViewBindings.findChildViewById(view, R.id.adView);
        if (adView != null) {
            missingId = R.id.banner_view;
            BannerAdView bannerAdView = ViewBindings.findChildViewById(view, R.id.banner_view);
            if (bannerAdView != null) {
                missingId = R.id.webIndex;
                WebView webView = ViewBindings.findChildViewById(view, R.id.webIndex);
                if (webView != null) {
                    missingId = R.id.yaLiner;
                    LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.yaLiner);
                    if (linearLayout != null) {
                        // The root is cast to ConstraintLayout, so bind must get a view whose root
                        // is that type.
                        return new ActivityMainBinding((ConstraintLayout) view, adView, bannerAdView, webView, linearLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
