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

public abstract class ItemRedEnvelopeChatBinding extends ViewDataBinding {
    @NonNull
    public final TextView desc;
    @NonNull
    public final XCRoundRectImageView ivAvatar;
    @NonNull
    public final TextView name;

    public ItemRedEnvelopeChatBinding(Object bindingComponent, View root, int localFieldCount,
            TextView desc,
            XCRoundRectImageView ivAvatar,
            TextView name) {
        super(bindingComponent, root, localFieldCount);
        this.desc = desc;
        this.ivAvatar = ivAvatar;
        this.name = name;
    }

    @NonNull
    public static ItemRedEnvelopeChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRedEnvelopeChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRedEnvelopeChatBinding>inflateInternal(inflater, R.layout.item_red_envelope_chat, root, attachToRoot, component);
    }
}
