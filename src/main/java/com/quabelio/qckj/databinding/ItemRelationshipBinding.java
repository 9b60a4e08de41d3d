package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 
 */
public abstract class ItemRelationshipBinding extends ViewDataBinding {
    @NonNull
    public final TextView shituTv1;
    @NonNull
    public final TextView shituTv2;
    @NonNull
    public final TextView shituTv3;

    public ItemRelationshipBinding(Object bindingComponent, View root, int localFieldCount,
            TextView shituTv1,
            TextView shituTv2,
            TextView shituTv3) {
        super(bindingComponent, root, localFieldCount);
        this.shituTv1 = shituTv1;
        this.shituTv2 = shituTv2;
        this.shituTv3 = shituTv3;
    }
}
