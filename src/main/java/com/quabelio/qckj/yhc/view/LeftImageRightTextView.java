package com.quabelio.qckj.yhc.view;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.quabelio.qckj.yhc.bean.YhcAd;

import app.listener.ShakeSensor;
import app.support.AdActionHandler;
import app.support.LogUtil;
import app.views.ViewAdLeftImgRightTextBinding;

public final class LeftImageRightTextView extends YhcAdNativeViewAbs {
    public final ViewAdLeftImgRightTextBinding binding;
    public Context context = null;
    public YhcAd.Seatbid seatbid = null;
    public AdActionHandler reporter = null;
    public YhcAd ad = null;
    public Boolean clicked = false;
    public ShakeSensor clickHandler = null;

    public boolean shown = false;

    public LeftImageRightTextView(@NonNull Context context) {
        super(context);
        binding = ViewAdLeftImgRightTextBinding.inflate(LayoutInflater.from(getContext()), this);
        setContext(context);
    }

    @Override
    public void onAcceleration(float acceleration, long timestamp) {
        if (!clicked && ad != null) {
            LogUtil.logDebug("左图右文 onAccelerationChanged>>" + acceleration + "  " + timestamp);
            ad.setClick_type(2);
            clicked = true;
            reporter.handleClick(ad);
            clickHandler.onAdClicked(ad);
            binding.smallShakeView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onRotation(float rotation, long timeMillisAgo) {
        if (!clicked && ad != null) {
            LogUtil.logDebug("左图右文 onRotationChanged>>" + rotation + "  " + timeMillisAgo);
            ad.setClick_type(5);
            clicked = true;
            reporter.handleClick(ad);
            clickHandler.onAdClicked(ad);
            binding.smallShakeView.setVisibility(INVISIBLE);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

}
