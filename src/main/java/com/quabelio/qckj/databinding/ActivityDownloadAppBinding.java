package com.quabelio.qckj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_download_app. The fields are lettered in constructor order: a btnBackendDownload, b downloadProgressBar,
 * c ivApp, d set_back_iv, e tvAppName, f tv_title.
 */
public abstract class ActivityDownloadAppBinding extends ViewDataBinding {
    @NonNull
    public final TextView a;
    @NonNull
    public final ProgressBar b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final LinearLayout d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;

    public ActivityDownloadAppBinding(Object bindingComponent, View root, int localFieldCount,
            TextView a,
            ProgressBar b,
            ImageView c,
            LinearLayout d,
            TextView e,
            TextView f) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
