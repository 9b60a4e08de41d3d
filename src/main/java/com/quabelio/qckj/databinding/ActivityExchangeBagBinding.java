package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_exchange_bag. The fields are lettered in constructor order: a btnDetails, b btnExchange, c etBagNum,
 * d iv1, e llEdit, f llOrdinaryWithdraw, g tv1, h tvBalance1, i tvCoinNum, j tvGoldNum, k tvOrdinaryTitle1, l tvTitle,
 * m withdraw_back_iv.
 */
public abstract class ActivityExchangeBagBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final EditText c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final RelativeLayout e;
    @NonNull
    public final RelativeLayout f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView j;
    @NonNull
    public final TextView k;
    @NonNull
    public final TextView l;
    @NonNull
    public final ImageView m;

    public ActivityExchangeBagBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView a,
            TextView b,
            EditText c,
            ImageView d,
            RelativeLayout e,
            RelativeLayout f,
            TextView g,
            TextView h,
            TextView i,
            TextView j,
            TextView k,
            TextView l,
            ImageView m) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }
}
