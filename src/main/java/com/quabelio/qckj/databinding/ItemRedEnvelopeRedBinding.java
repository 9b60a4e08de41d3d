package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pelvano.clsz.R;
import com.common.widget.XCRoundRectImageView;

public abstract class ItemRedEnvelopeRedBinding extends ViewDataBinding {
    @NonNull
    public final XCRoundRectImageView ivAvatar;
    @NonNull
    public final ImageView ivRedClick;
    @NonNull
    public final TextView name;

    public ItemRedEnvelopeRedBinding(Object bindingComponent, View root, int localFieldCount,
            XCRoundRectImageView ivAvatar,
            ImageView ivRedClick,
            TextView name) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivRedClick = ivRedClick;
        this.name = name;
    }

    @NonNull
    public static ItemRedEnvelopeRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRedEnvelopeRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRedEnvelopeRedBinding>inflateInternal(inflater, R.layout.item_red_envelope_red, root, attachToRoot, component);
    }
}
