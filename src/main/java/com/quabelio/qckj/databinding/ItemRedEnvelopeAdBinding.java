package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pelvano.clsz.R;
import com.common.widget.XCRoundRectImageView;

public abstract class ItemRedEnvelopeAdBinding extends ViewDataBinding {
    @NonNull
    public final XCRoundRectImageView ivAvatar;
    @NonNull
    public final FrameLayout layoutAd;
    @NonNull
    public final TextView tvName;

    public ItemRedEnvelopeAdBinding(Object bindingComponent, View root, int localFieldCount,
            XCRoundRectImageView ivAvatar,
            FrameLayout layoutAd,
            TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.layoutAd = layoutAd;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemRedEnvelopeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRedEnvelopeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRedEnvelopeAdBinding>inflateInternal(inflater, R.layout.item_red_envelope_ad, root, attachToRoot, component);
    }
}
