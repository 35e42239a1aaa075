/*
 * Binds the activity_video layout: inflate creates the view tree and hands its root to bind, which
 * looks up fourteen children in a fixed order (two AdViews, a Yandex BannerAdView, six ImageViews,
 * a PlayerView, two inner ConstraintLayouts, a Spinner and a TextView). The lookup stops at the
 * first absent child and throws naming it. Only when all fourteen exist does bind call the private
 * constructor, whose positional parameters are copied into the public fields.
 */
package com.gardetix.origamidragons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.gardetix.origamidragons.R;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class ActivityVideoBinding implements ViewBinding {
    public final AdView adView100;
    public final AdView adView50;
    public final BannerAdView bannerView;
    public final ImageView bkBt;
    public final ImageView bkLk;
    public final ImageView btSpeed;
    public final ImageView imagePrew;
    public final ImageView imageShare;
    public final ImageView playPrew;
    public final PlayerView playerView;
    /**
     * prewWrp and topBar are both ConstraintLayout, as is the root, so they are told apart only by
     * their position in the constructor call.
     */
    public final ConstraintLayout prewWrp;
    private final ConstraintLayout rootView;
    public final Spinner spinner;
    public final TextView textSpeed;
    public final ConstraintLayout topBar;

    /**
     * Parameters map to fields by position, not name: the first AdView becomes adView100, the
     * second adView50, constraintLayout2 becomes prewWrp and constraintLayout3 topBar, so
     * reordering arguments in bind without matching this order quietly swaps views of the same
     * type.
     */
    private ActivityVideoBinding(ConstraintLayout constraintLayout, AdView adView, AdView adView2, BannerAdView bannerAdView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, PlayerView playerView, ConstraintLayout constraintLayout2, Spinner spinner, TextView textView, ConstraintLayout constraintLayout3) {
        this.rootView = constraintLayout;
        this.adView100 = adView;
        this.adView50 = adView2;
        this.bannerView = bannerAdView;
        this.bkBt = imageView;
        this.bkLk = imageView2;
        this.btSpeed = imageView3;
        this.imagePrew = imageView4;
        this.imageShare = imageView5;
        this.playPrew = imageView6;
        this.playerView = playerView;
        this.prewWrp = constraintLayout2;
        this.spinner = spinner;
        this.textSpeed = textView;
        this.topBar = constraintLayout3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityVideoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater gets the parent for layout params only; adding to it happens afterwards, so
     * viewGroup must be non-null when attachToParent is true.
     */
    public static ActivityVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_video, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityVideoBinding bind(View view) {
        // Each nested check first moves missingId to the id it is about to look up, and the
        // nesting stops at the first null, so the exception names that view and later ids are
        // never searched; if btSpeed is absent, the first five lookups succeed, missingId becomes
        // R.id.btSpeed, and the message reports that name.
        int missingId = R.id.adView100;
        AdView adView = ViewBindings.findChildViewById(view, R.id.adView100);
        if (adView != null) {
            missingId = R.id.adView50;
            AdView adView2 = ViewBindings.findChildViewById(view, R.id.adView50);
            if (adView2 != null) {
                missingId = R.id.banner_view;
                BannerAdView bannerAdView = ViewBindings.findChildViewById(view, R.id.banner_view);
                if (bannerAdView != null) {
                    missingId = R.id.bkBt;
                    ImageView imageView = ViewBindings.findChildViewById(view, R.id.bkBt);
                    if (imageView != null) {
                        missingId = R.id.bkLk;
                        ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.bkLk);
                        if (imageView2 != null) {
                            missingId = R.id.btSpeed;
                            ImageView imageView3 = ViewBindings.findChildViewById(view, R.id.btSpeed);
                            if (imageView3 != null) {
                                missingId = R.id.imagePrew;
                                ImageView imageView4 = ViewBindings.findChildViewById(view, R.id.imagePrew);
                                if (imageView4 != null) {
                                    missingId = R.id.imageShare;
                                    ImageView imageView5 = ViewBindings.findChildViewById(view, R.id.imageShare);
                                    if (imageView5 != null) {
                                        missingId = R.id.playPrew;
                                        ImageView imageView6 = ViewBindings.findChildViewById(view, R.id.playPrew);
                                        if (imageView6 != null) {
                                            missingId = R.id.playerView;
                                            PlayerView playerView = ViewBindings.findChildViewById(view, R.id.playerView);
                                            if (playerView != null) {
                                                missingId = R.id.prewWrp;
                                                // Here the local constraintLayout is prewWrp and
                                                // constraintLayout2 below is topBar; these names are
                                                // one lower than the constructor's because the root
                                                // takes the constructor's first ConstraintLayout
                                                // slot.
                                                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.prewWrp);
                                                if (constraintLayout != null) {
                                                    missingId = R.id.spinner;
                                                    Spinner spinner = ViewBindings.findChildViewById(view, R.id.spinner);
                                                    if (spinner != null) {
                                                        missingId = R.id.textSpeed;
                                                        TextView textView = ViewBindings.findChildViewById(view, R.id.textSpeed);
                                                        if (textView != null) {
                                                            missingId = R.id.topBar;
                                                            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, R.id.topBar);
                                                            if (constraintLayout2 != null) {
                                                                // Casting the root to ConstraintLayout means a
                                                                // layout with another root type fails here with a
                                                                // ClassCastException rather than with the
                                                                // NullPointerException below.
                                                                return new ActivityVideoBinding((ConstraintLayout) view, adView, adView2, bannerAdView, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, playerView, constraintLayout, spinner, textView, constraintLayout2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, which is what
        // makes the message readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
