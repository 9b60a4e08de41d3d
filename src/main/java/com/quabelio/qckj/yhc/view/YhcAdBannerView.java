package com.quabelio.qckj.yhc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabelio.qckj.yhc.bean.YhcAd;
import com.quabelio.qckj.yhc.utils.SensorHelper;

import app.listener.ClickHandler;
import app.support.AdActionHandler;
import app.support.LogUtil;
import app.views.ViewAdBannerBinding;

public class YhcAdBannerView extends FrameLayout implements SensorHelper.ShakeListener {

    public ViewAdBannerBinding binding = null;
    public Context context = null;
    public AdActionHandler adReporter = null;
    public YhcAd ad = null;
    public Boolean clicked = false;
    public ClickHandler clickHandler = null;

    public boolean shown = false;

    public YhcAdBannerView(@NonNull Context context) {
        super(context);
        binding = ViewAdBannerBinding.inflate(LayoutInflater.from(getContext()), this);
        setContext(context);
    }

    public YhcAdBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewAdBannerBinding.inflate(LayoutInflater.from(getContext()), this);
        setContext(context);
    }

    public YhcAdBannerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewAdBannerBinding.inflate(LayoutInflater.from(getContext()), this);
        setContext(context);
    }

    @Override
    public void onAcceleration(float acceleration, long timestamp) {
        if (!clicked && ad != null) {
            LogUtil.logDebug("BannerView onAccelerationChanged>>" + acceleration + "  " + timestamp);

            ad.setClick_type(2);
            clicked = true;
            adReporter.handleClick(ad);
            clickHandler.onAdClicked(ad);
            binding.shakeShakeView.setVisibility(INVISIBLE);
            binding.smallShakeView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onRotation(float rotation, long timeMillisAgo) {
        if (!clicked && ad != null) {
            LogUtil.logDebug("BannerView onRotationChanged>>" + rotation + "  " + timeMillisAgo);

            ad.setClick_type(5);
            clicked = true;
            adReporter.handleClick(ad);
            clickHandler.onAdClicked(ad);
            binding.shakeShakeView.setVisibility(INVISIBLE);
            binding.smallShakeView.setVisibility(INVISIBLE);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

}
