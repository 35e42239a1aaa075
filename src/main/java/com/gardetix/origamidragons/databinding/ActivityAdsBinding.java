/*
 * Inflates the activity_ads layout and exposes its one WebView child, prView, as a typed field
 * next to the ConstraintLayout root. Both inflate overloads end in bind, which does the lookup and
 * either builds the holder or throws naming the absent view.
 */
package com.gardetix.origamidragons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardetix.origamidragons.R;

public final class ActivityAdsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final WebView prView;

    private ActivityAdsBinding(ConstraintLayout constraintLayout, WebView webView) {
        this.rootView = constraintLayout;
        this.prView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays
     * detached.
     */
    public static ActivityAdsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAdsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_ads, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityAdsBinding bind(View view) {
        // Searches under the root for prView; a null result means the layout lacks it, and the
        // throw below reports its resource name.
        WebView webView = ViewBindings.findChildViewById(view, R.id.prView);
        if (webView != null) {
            return new ActivityAdsBinding((ConstraintLayout) view, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.prView)));
    }
}
