package cn.evvitra.ad.inland.ad.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomAdData;
import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.ad.utils.EvvitraClickHandler;
import cn.evvitra.ad.inland.ad.utils.sensor.EvvitraSensorManagerHelper;
import cn.evvitra.ad.inland.ad.utils.sensor.SensorManagerManager;
import cn.evvitra.ad.inland.base.ShakeListener;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

/**
 * Full-screen self-render interstitial: the ad (set in the statics before start) with its end
 * card; shaking the phone counts as a click.
 */
public class EvvitraCustomInterstitialActivity extends Activity {
    public static EvvitraAdapterADConfig adConfig;
    public static EvvitraCustomParseAdData baseParamConfig;
    public static EvvitraBiddingActionListener actionListener;

    public boolean shakeHandled;
    public SensorManagerManager.OnShakeListener shakeListener;
    public boolean endCardShown;
    public EvvitraEndCardController endCardController;
    public EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean adCsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        View mainView = new View(this);
        mainView.setBackgroundColor(Color.LTGRAY);
        View endCardView = new View(this);
        endCardView.setBackgroundColor(Color.GRAY);
        root.addView(mainView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(endCardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        endCardController = new EvvitraEndCardController(mainView, endCardView);
        endCardController.setViewState(getViewState(false), endCardShown);
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAdClick(EvvitraCustomInterstitialActivity.this, new EvvitraADClickType("click", "", "main", "", ""));
            }
        });
        adCsBean = baseParamConfig == null ? null : baseParamConfig.getCsBean();
        shakeListener = new ShakeListener(this);
        EvvitraSensorManagerHelper.getInstance().registerShakeListener(this, shakeListener);
        if (actionListener != null) actionListener.onAdExposure();
    }

    @Override
    protected void onDestroy() {
        EvvitraSensorManagerHelper.getInstance().unregisterShakeListener(shakeListener);
        shakeListener = null;
        if (actionListener != null) actionListener.onAdClose();
        super.onDestroy();
    }

    public int getViewState(boolean endCard) {
        return endCard ? EvvitraEndCardController.VIEW_STATE_END_CARD : EvvitraEndCardController.VIEW_STATE_MAIN;
    }

    /**
     * Opens the click's target and reports the click.
     */
    public static void handleAdClick(Activity activity, EvvitraADClickType clickType) {
        if (EvvitraClickHandler.open(activity, baseParamConfig, clickType) != null && actionListener != null) {
            actionListener.onAdClick();
        }
    }
}
