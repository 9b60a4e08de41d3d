package com.quabelio.qckj.yhc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabelio.qckj.yhc.utils.SensorHelper;

public abstract class YhcAdNativeViewAbs extends FrameLayout implements SensorHelper.ShakeListener {

    public YhcAdNativeViewAbs(@NonNull Context context) {
        super(context);
    }

    public YhcAdNativeViewAbs(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YhcAdNativeViewAbs(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
