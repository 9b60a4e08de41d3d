package com.quabelio.qckj.yhc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.quabelio.qckj.yhc.R;
import com.quabelio.qckj.yhc.bean.YhcAd;
import com.quabelio.qckj.yhc.player.VideoView;
import com.quabelio.qckj.yhc.utils.SensorHelper;

import app.listener.AdReporter;
import app.support.AdActionHandler;
import app.support.LogUtil;
import app.views.DialogInterstitialBinding;

public class YhcInterstitialDialog extends Dialog implements SensorHelper.ShakeListener {
    public DialogInterstitialBinding binding;
    public VideoView videoView = null;
    public Context context;
    public YhcAd.Seatbid seatbid = null;
    public YhcAd ad = null;
    public AdActionHandler reporter = null;
    public Boolean clicked = false;
    public AdReporter clickHandler = null;

    public YhcInterstitialDialog(@NonNull Context context) {
        this(context, R.style.AlertDialogStyle);
    }

    public YhcInterstitialDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        binding = DialogInterstitialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onAcceleration(float acceleration, long timestamp) {
        if (!clicked && ad != null) {
            LogUtil.logDebug("插屏 onAccelerationChanged>>" + acceleration + "  " + timestamp);
            ad.setClick_type(2);
            clicked = true;
            reporter.handleClick(ad);
            clickHandler.onAdClicked(ad);
            binding.shakeShakeView.setVisibility(View.INVISIBLE);
            binding.smallShakeView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRotation(float rotation, long timeMillisAgo) {
        if (!clicked && ad != null) {
            LogUtil.logDebug("插屏 onRotationChanged>>" + rotation + "  " + timeMillisAgo);
            ad.setClick_type(5);
            clicked = true;
            reporter.handleClick(ad);
            clickHandler.onAdClicked(ad);
            binding.shakeShakeView.setVisibility(View.INVISIBLE);
            binding.smallShakeView.setVisibility(View.INVISIBLE);
        }
    }
}
