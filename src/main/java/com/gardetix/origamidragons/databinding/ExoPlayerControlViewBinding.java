/*
 * Binds the exo_player_control_view layout, a LinearLayout whose children carry the ExoPlayer UI
 * library's own ids (exo_play, exo_pause, exo_ffwd and so on) and whose root also serves as
 * playerMyLiner. bind resolves eleven library-id children in the order of the fields, stops at the
 * first absent one and throws naming it. When all are present it passes the root twice to the
 * constructor, once as rootView and once as playerMyLiner.
 */
package com.gardetix.origamidragons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardetix.origamidragons.R;

public final class ExoPlayerControlViewBinding implements ViewBinding {
    /**
     * These fields are resolved through the ExoPlayer UI library's R.id values rather than this
     * app's R, so giving one of these views an app-local id in the layout makes bind fail.
     */
    public final TextView exoDuration;
    public final ImageButton exoFfwd;
    public final ImageButton exoPause;
    public final ImageButton exoPlay;
    public final TextView exoPosition;
    public final ImageButton exoPrev;
    /**
     * Typed as a plain View, so bind only checks that the placeholder exists and puts no
     * constraint on its concrete class.
     */
    public final View exoProgressPlaceholder;
    public final ImageButton exoRepeatToggle;
    public final ImageButton exoRew;
    public final ImageButton exoShuffle;
    public final ImageButton exoVr;
    /**
     * playerMyLiner and rootView refer to the same LinearLayout object, so changes through either
     * field affect one view.
     */
    public final LinearLayout playerMyLiner;
    private final LinearLayout rootView;

    /**
     * Parameters are assigned by position: textView is exoDuration and textView2 exoPosition,
     * imageButton through imageButton8 follow ffwd, pause, play, prev, repeat toggle, rew, shuffle
     * and vr, and the trailing linearLayout2 is playerMyLiner; bind must pass arguments in this
     * order because most share a type.
     */
    private ExoPlayerControlViewBinding(LinearLayout linearLayout, TextView textView, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, TextView textView2, ImageButton imageButton4, View view, ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7, ImageButton imageButton8, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.exoDuration = textView;
        this.exoFfwd = imageButton;
        this.exoPause = imageButton2;
        this.exoPlay = imageButton3;
        this.exoPosition = textView2;
        this.exoPrev = imageButton4;
        this.exoProgressPlaceholder = view;
        this.exoRepeatToggle = imageButton5;
        this.exoRew = imageButton6;
        this.exoShuffle = imageButton7;
        this.exoVr = imageButton8;
        this.playerMyLiner = linearLayout2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ExoPlayerControlViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation uses attachToRoot false and attaching is done later by addView, so a null
     * viewGroup with attachToParent true fails at addView.
     */
    public static ExoPlayerControlViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.exo_player_control_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ExoPlayerControlViewBinding bind(View view) {
        // missingId is advanced before each lookup, so on failure the exception names the first
        // absent view; if exo_prev is missing, the five lookups before it succeed and the message
        // names exo_prev.
        int missingId = com.google.android.exoplayer2.ui.R.id.exo_duration;
        TextView textView = ViewBindings.findChildViewById(view, com.google.android.exoplayer2.ui.R.id.exo_duration);
        if (textView != null) {
            missingId = com.google.android.exoplayer2.ui.R.id.exo_ffwd;
            ImageButton imageButton = ViewBindings.findChildViewById(view, com.google.android.exoplayer2.ui.R.id.exo_ffwd);
            if (imageButton != null) {
                missingId = com.google.android.exoplayer2.ui.R.id.exo_pause;
                ImageButton imageButton2 = ViewBindings.findChildViewById(view, com.google.android.exoplayer2.ui.R.id.exo_pause);
                if (imageButton2 != null) {
                    missingId = com.google.android.exoplayer2.ui.R.id.exo_play;
                    ImageButton imageButton3 = ViewBindings.findChildViewById(view, com.google.android.exoplayer2.ui.R.id.exo_play);
                    if (imageButton3 != null) {
                        missingId = com.google.android.exoplayer2.ui.R.id.exo_position;
                        TextView textView2 = ViewBindings.findChildViewById(view, com.google.android.exoplayer2.ui.R.id.exo_position);
                        if (textView2 != null) {
                            missingId = com.google.android.exoplayer2.ui.R.id.exo_prev;
                            ImageButton imageButton4 = ViewBindings.findChildViewById(view, com.google.android.exoplayer2.ui.R.id.exo_prev);
                            if (imageButton4 != null) {
                                missingId = com.google.android.exoplayer2.ui.R.id.exo_progress_placeholder;
                                View exoProgressPlaceholder = ViewBindings.findChildViewById(view, com.google.android.exoplayer2.ui.R.id.exo_progress_placeholder);
                                if (exoProgressPlaceholder != null) {
                                    missingId = com.google.android.exoplayer2.ui.R.id.exo_repeat_toggle;
                                    ImageButton imageButton5 = ViewBindings.findChildViewById(view, com.google.android.exoplayer2.ui.R.id.exo_repeat_toggle);
                                    if (imageButton5 != null) {
                                        missingId = com.google.android.exoplayer2.ui.R.id.exo_rew;
                                        ImageButton imageButton6 = ViewBindings.findChildViewById(view, com.google.android.exoplayer2.ui.R.id.exo_rew);
                                        if (imageButton6 != null) {
                                            missingId = com.google.android.exoplayer2.ui.R.id.exo_shuffle;
                                            ImageButton imageButton7 = ViewBindings.findChildViewById(view, com.google.android.exoplayer2.ui.R.id.exo_shuffle);
                                            if (imageButton7 != null) {
                                                missingId = com.google.android.exoplayer2.ui.R.id.exo_vr;
                                                ImageButton imageButton8 = ViewBindings.findChildViewById(view, com.google.android.exoplayer2.ui.R.id.exo_vr);
                                                if (imageButton8 != null) {
                                                    // The root layout is also the playerMyLiner view.
                                                    LinearLayout linearLayout = (LinearLayout) view;
                                                    // The same linearLayout fills both the first and the
                                                    // last argument, rootView and playerMyLiner; the
                                                    // cast above throws ClassCastException if the
                                                    // inflated root is not a LinearLayout.
                                                    return new ExoPlayerControlViewBinding(linearLayout, textView, imageButton, imageButton2, imageButton3, textView2, imageButton4, exoProgressPlaceholder, imageButton5, imageButton6, imageButton7, imageButton8, linearLayout);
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
        // Reached from whichever lookup returned null, since every failing branch falls through to
        // this one throw.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
