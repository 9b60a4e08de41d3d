package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_st_withdraw. The fields are lettered in constructor order: a btnAlipay, b btnBack, c btnBidWx,
 * d btnBindWx, e btnKefu, f btnMax, g btnRecord, h btnSaveAliInfo, i btnWx, j edAliAccount, k edAliUserName, l etBagNum,
 * m imWithdrawbt, n llAliInfo, o llEdit, p llOrdinaryWithdraw, q tv1, r tvAliTitle1, s tvAliTitle2, t tvMoneyNum,
 * u tvOrdinaryTitle1, v tvTitle, w wechatUserTv.
 */
public abstract class ActivityStWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final RelativeLayout c;
    @NonNull
    public final TextView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final ImageView f;
    @NonNull
    public final ImageView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final LinearLayout i;
    @NonNull
    public final EditText j;
    @NonNull
    public final EditText k;
    @NonNull
    public final EditText l;
    @NonNull
    public final ImageView m;
    @NonNull
    public final LinearLayout n;
    @NonNull
    public final RelativeLayout o;
    @NonNull
    public final RelativeLayout p;
    @NonNull
    public final TextView q;
    @NonNull
    public final TextView r;
    @NonNull
    public final TextView s;
    @NonNull
    public final TextView t;
    @NonNull
    public final TextView u;
    @NonNull
    public final TextView v;
    @NonNull
    public final TextView w;

    public ActivityStWithdrawBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout a,
            ImageView b,
            RelativeLayout c,
            TextView d,
            ImageView e,
            ImageView f,
            ImageView g,
            TextView h,
            LinearLayout i,
            EditText j,
            EditText k,
            EditText l,
            ImageView m,
            LinearLayout n,
            RelativeLayout o,
            RelativeLayout p,
            TextView q,
            TextView r,
            TextView s,
            TextView t,
            TextView u,
            TextView v,
            TextView w) {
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
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
    }
}
