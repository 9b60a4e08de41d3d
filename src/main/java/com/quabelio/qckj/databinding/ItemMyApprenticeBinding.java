package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 
 */
public abstract class ItemMyApprenticeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headImg;
    @NonNull
    public final TextView userIdTv;
    @NonNull
    public final TextView userNickNameTv;

    public ItemMyApprenticeBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView headImg,
            TextView userIdTv,
            TextView userNickNameTv) {
        super(bindingComponent, root, localFieldCount);
        this.headImg = headImg;
        this.userIdTv = userIdTv;
        this.userNickNameTv = userNickNameTv;
    }
}
