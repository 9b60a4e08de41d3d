/*
 * Abstract binding for a web screen whose constructor stores its single RelativeLayout argument in
 * both fields.
 */
package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCommonWebBinding extends ViewDataBinding {
    /**
     * The same object as rlWeb, so a change made through either field affects one view.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The web page's parent: the root itself, which holds nothing else.
     */
    @NonNull
    public final RelativeLayout rlWeb;


    public ActivityCommonWebBinding(Object localFieldCount, View bindingComponent, int root, RelativeLayout loadingView) {
        super(localFieldCount, bindingComponent, root);
        this.rootLayout = loadingView;
        this.rlWeb = loadingView;
    }


}
