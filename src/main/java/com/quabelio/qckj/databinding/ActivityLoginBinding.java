package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Fields in the generated order of the view ids: a btnLogin, b ivCheck, c ivLogo, d llAgreement,
 * e tvAppName, f tvPrivacy.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final LinearLayout d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;

    public ActivityLoginBinding(Object bindingComponent, View root, int localFieldCount,
            TextView a,
            ImageView b,
            ImageView c,
            LinearLayout d,
            TextView e,
            TextView f) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
