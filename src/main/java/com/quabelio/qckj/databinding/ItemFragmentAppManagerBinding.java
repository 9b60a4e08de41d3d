package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.widget.XCRoundRectImageView;

/**
 * 
 */
public abstract class ItemFragmentAppManagerBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnStart;
    @NonNull
    public final XCRoundRectImageView ivAppIcon;
    @NonNull
    public final TextView tvAppName;

    public ItemFragmentAppManagerBinding(Object bindingComponent, View root, int localFieldCount,
            TextView btnStart,
            XCRoundRectImageView ivAppIcon,
            TextView tvAppName) {
        super(bindingComponent, root, localFieldCount);
        this.btnStart = btnStart;
        this.ivAppIcon = ivAppIcon;
        this.tvAppName = tvAppName;
    }
}
