/*
 * Abstract parent for the splash screen binding that holds five view references as public final
 * fields, set once by the constructor. A subclass looks the views up and must pass them in
 * parameter order.
 */
package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final SeekBar progressSeekBar;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final FrameLayout rlSplash;
    @NonNull
    public final TextView splashSecondTv;
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLogo
        , SeekBar progressSeekBar
        , RelativeLayout rlBottom
        , FrameLayout rlSplash
        , TextView splashSecondTv
        ) {
        // Runs before the fields are assigned, as Java requires; the three leading values are
        // forwarded to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.progressSeekBar = progressSeekBar;
        this.rlBottom = rlBottom;
        this.rlSplash = rlSplash;
        this.splashSecondTv = splashSecondTv;
    }
}
