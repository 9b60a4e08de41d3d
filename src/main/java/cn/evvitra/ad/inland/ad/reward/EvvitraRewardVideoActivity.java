package cn.evvitra.ad.inland.ad.reward;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.ad.utils.EvvitraClickHandler;
import cn.evvitra.ad.inland.ad.view.video.EvvitraBaseVideoView;
import cn.evvitra.ad.inland.base.AdEventListener;
import cn.evvitra.ad.inland.base.RewardVideoEventListener;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionRewardListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;

/**
 * Full-screen self-render reward video: plays the video file set in the statics before start;
 * a tap on it is a click; the reward is given when the video completes.
 */
public class EvvitraRewardVideoActivity extends Activity {
    public static EvvitraCustomParseAdData adData;
    public static String videoPath;
    public static EvvitraBiddingActionRewardListener rewardListener;

    private AdEventListener eventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        EvvitraBaseVideoView videoView = new EvvitraBaseVideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        eventListener = new RewardVideoEventListener(this);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventListener.onClick(new EvvitraADClickType("click", "", "main", "", ""));
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (rewardListener != null) {
                    rewardListener.onAdVideoPlayComplete();
                    rewardListener.onAdReward();
                }
            }
        });
        if (videoPath != null) {
            videoView.setDataSource(videoPath);
            videoView.start();
        }
        if (rewardListener != null) rewardListener.onAdExposure();
    }

    @Override
    protected void onDestroy() {
        if (eventListener != null) eventListener.onClose();
        if (rewardListener != null) rewardListener.onAdClose();
        super.onDestroy();
    }

    public void onAdClick(EvvitraADClickType clickType) {
        if (EvvitraClickHandler.open(this, adData, clickType) != null && rewardListener != null) {
            rewardListener.onAdClick();
        }
    }
}
