package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.quabelio.qckj.view.ToolBarView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_my_withdraw. The fields are lettered in constructor order (a..z, then A..I): a btnActivityExpand,
 * b btnAlipay, c btnBagExchange, d btnBidWx, e btnBindWx, f btnGoWithdraw, g btnSaveAliInfo, h btnWx, i edAliAccount,
 * j edAliUserName, k llAliInfo, l llOrdinaryWithdraw, m llSubsidyActivity, n llSubsidyActivityTip, o rbActivityCoin,
 * p rbOrdinaryCoin, q to_withdraw_rlv, r toolbarView, s tvActivityCoinNum, t tvActivityRule, u tvAliTitle1, v tvAliTitle2,
 * w tvAllCoinNum, x tvBalance, y tvBalance1, z tvCoinNum, A tvOrdinaryCoinNum, B tvOrdinaryTitle1, C tvSubsidyActiveCoinNum,
 * D tvSubsidyCoinNum, E tvTimeDay, F tvTimeHour, G tvTimeMinutes, H tvTimeSeconds, I wechatUserTv.
 */
public abstract class ActivityMyWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final LinearLayout b;
    @NonNull
    public final TextView c;
    @NonNull
    public final RelativeLayout d;
    @NonNull
    public final TextView e;
    @NonNull
    public final ImageView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final LinearLayout h;
    @NonNull
    public final EditText i;
    @NonNull
    public final EditText j;
    @NonNull
    public final LinearLayout k;
    @NonNull
    public final RelativeLayout l;
    @NonNull
    public final LinearLayout m;
    @NonNull
    public final LinearLayout n;
    @NonNull
    public final RadioButton o;
    @NonNull
    public final RadioButton p;
    @NonNull
    public final RecyclerView q;
    @NonNull
    public final ToolBarView r;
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
    @NonNull
    public final TextView x;
    @NonNull
    public final TextView y;
    @NonNull
    public final TextView z;
    @NonNull
    public final TextView A;
    @NonNull
    public final TextView B;
    @NonNull
    public final TextView C;
    @NonNull
    public final TextView D;
    @NonNull
    public final TextView E;
    @NonNull
    public final TextView F;
    @NonNull
    public final TextView G;
    @NonNull
    public final TextView H;
    @NonNull
    public final TextView I;

    public ActivityMyWithdrawBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView a,
            LinearLayout b,
            TextView c,
            RelativeLayout d,
            TextView e,
            ImageView f,
            TextView g,
            LinearLayout h,
            EditText i,
            EditText j,
            LinearLayout k,
            RelativeLayout l,
            LinearLayout m,
            LinearLayout n,
            RadioButton o,
            RadioButton p,
            RecyclerView q,
            ToolBarView r,
            TextView s,
            TextView t,
            TextView u,
            TextView v,
            TextView w,
            TextView x,
            TextView y,
            TextView z,
            TextView A,
            TextView B,
            TextView C,
            TextView D,
            TextView E,
            TextView F,
            TextView G,
            TextView H,
            TextView I) {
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
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
    }
}
