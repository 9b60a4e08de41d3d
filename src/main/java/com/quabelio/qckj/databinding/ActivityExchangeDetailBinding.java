/*
 * Abstract binding that exposes the exchange detail screen's list, title and back image, each
 * assigned once by the constructor.
 */
package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityExchangeDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView backImage;


    /**
     * The last three arguments map in order to recyclerView, titleView and backImage. Their types
     * all differ, so swapping two of them fails to compile.
     */
    public ActivityExchangeDetailBinding(Object localFieldCount, View bindingComponent, int root, RecyclerView layout, TextView titleV, ImageView back) {
        super(localFieldCount, bindingComponent, root);
        this.recyclerView = layout;
        this.titleView = titleV;
        this.backImage = back;
    }


}
