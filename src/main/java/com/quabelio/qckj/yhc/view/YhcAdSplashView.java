package com.quabelio.qckj.yhc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabelio.qckj.yhc.bean.YhcAd;
import com.quabelio.qckj.yhc.utils.SensorHelper;

import app.listener.SplashHandler;
import com.quabelio.qckj.yhc.base.YhcAdBaseLoader;
import kotlin.Unit;
import listener.AdListener;
import tallavex.YhcAdBinder;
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

    private ViewGroup container;
    private String posId;
    private boolean autoClose;
    private AdListener listener;
    private boolean closed = false;
    /** Run once the ad has loaded, before it is shown. */
    public Runnable onLoaded;

    /**
     * A splash view for posId that loadAd fills; with a container it adds itself there once the ad is
     * loaded, and with autoClose it closes itself after AUTO_CLOSE_MS.
     */
    public YhcAdSplashView(@NonNull Context context, @Nullable ViewGroup container, String posId, boolean autoClose,
                           AdListener listener) {
        this(context);
        this.container = container;
        this.posId = posId;
        this.autoClose = autoClose;
        this.listener = listener;
    }

    private static final long AUTO_CLOSE_MS = 5000;

    public void loadAd() {
        new YhcAdBaseLoader().requestAds(context, posId == null ? "" : posId, 1, ads -> {
            ad = ads.get(0);
            seatbid = ad.seatbid.get(0);
            loaded = true;
            splashHandler = clickedAd -> listener.onAdClick(clickedAd);
            binding.tvJump.setOnClickListener(v -> close());
            if (onLoaded != null) {
                onLoaded.run();
            }
            if (container != null) {
                container.removeAllViews();
                container.addView(this);
            }
            reporter = YhcAdBinder.INSTANCE.bind(context, this, binding.ivContent, null, ad, listener, () -> Unit.INSTANCE);
            if (autoClose) {
                postDelayed(this::close, AUTO_CLOSE_MS);
            }
            return Unit.INSTANCE;
        }, msg -> {
            LogUtil.logError("splash load fail>>" + msg);
            listener.onAdClose();
            return Unit.INSTANCE;
        });
    }

    public void close() {
        if (closed) return;
        closed = true;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        listener.onAdClose();
    }
}
