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

import app.listener.SplashHandler;
import app.support.AdActionHandler;
import app.support.LogUtil;
import app.views.ViewAdSplashBinding;

public class YhcAdSplashView extends FrameLayout implements SensorHelper.ShakeListener {
    public ViewAdSplashBinding binding = null;
    public Context context;
    public YhcAd.Seatbid seatbid = null;
    public YhcAd ad = null;
    public AdActionHandler reporter = null;
    public Boolean clicked = false;
    public SplashHandler splashHandler;

    public boolean loaded = false;
    public int state = 0;

    public YhcAdSplashView(@NonNull Context context) {
        super(context);
        binding = ViewAdSplashBinding.inflate(LayoutInflater.from(getContext()), this);
        setContext(context);
    }

    public YhcAdSplashView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewAdSplashBinding.inflate(LayoutInflater.from(getContext()), this);
        setContext(context);
    }

    public YhcAdSplashView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewAdSplashBinding.inflate(LayoutInflater.from(getContext()), this);
        setContext(context);
    }

    @Override
    public void onAcceleration(float acceleration, long timestamp) {
        if (!clicked && ad != null) {
            LogUtil.logDebug("SplashView onAccelerationChanged>>" + acceleration + "  " + timestamp);
            ad.setClick_type(2);
            clicked = true;
            reporter.handleClick(ad);
            splashHandler.onAdClicked(ad);
            binding.shakeShakeView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onRotation(float rotation, long timeMillisAgo) {
        if (!clicked && ad != null) {
            LogUtil.logDebug("SplashView onRotationChanged>>" + rotation + "  " + timeMillisAgo);
            ad.setClick_type(5);
            clicked = true;
            reporter.handleClick(ad);
            splashHandler.onAdClicked(ad);
            binding.shakeShakeView.setVisibility(INVISIBLE);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
