package com.open.ad.cloooud.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.open.ad.cloooud.api.listener.CRewardVideoListener;
import com.open.ad.polyunion.NativeAdInfo;

import ad.core.RewardVideoManager;

/**
 * Plays the reward video ad that RewardVideoView handed to RewardVideoManager: shows its cover,
 * reports show, click (with the landing address), completion and dismissal to the ad's
 * CRewardVideoListener, and releases the manager when it closes.
 */
public class CRewardVideoActivity extends Activity {
    /** Whether closing before the end asks first (CAdView.setShowDialog). */
    public static boolean showDialog = true;

    public interface DialogCallback {
        void onContinue();

        void onClose();
    }

    private CRewardVideoListener listener;
    private boolean completed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final NativeAdInfo ad = RewardVideoManager.getInstance().getAd();
        listener = RewardVideoManager.getInstance().getListener();
        if (ad == null) {
            if (listener != null) {
                listener.onAdFailed("no reward video to play");
            }
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView cover = new ImageView(this);
        cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (ad.getCoverImage() != null) {
            cover.setImageBitmap(ad.getCoverImage());
        }
        root.addView(cover, new FrameLayout.LayoutParams(-1, -1));
        TextView title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setText(ad.getTitle());
        root.addView(title, new FrameLayout.LayoutParams(-2, -2));
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick(ad.getSource() == null ? ad.getImageUrl() : ad.getSource().getLandingUrl());
                }
            }
        });
        setContentView(root);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    /** The video has played to its end: the reward is earned. */
    public void onPlayCompleted() {
        if (!completed) {
            completed = true;
            if (listener != null) {
                listener.onPlayCompleted();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            if (!completed) {
                listener.onAdSkip();
            }
            listener.onAdDismiss();
        }
        RewardVideoManager.release();
    }
}
