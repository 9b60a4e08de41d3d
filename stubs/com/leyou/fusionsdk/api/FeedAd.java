/* Stand-in for the Fusion ad SDK (com.leyou.fusionsdk), which is not served here: only the members the evvitra fusion adapters call. */
package com.leyou.fusionsdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.leyou.fusionsdk.model.VideoOption;

import java.util.ArrayList;
import java.util.List;

/**
 * A self-render ad: material getters and view binding.
 */
public class FeedAd extends FusionBaseAd {
    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();
    }

    public interface VideoListener {
        void onVideoLoad();

        void onVideoClicked();

        void onVideoError(int code, String msg);

        void onVideoStart();

        void onVideoComplete();

        void onVideoResume();

        void onVideoStop();

        void onVideoPause();
    }

    private AdInteractionListener listener;
    private VideoListener videoListener;
    private VideoOption videoOption;

    FeedAd(Context context, String codeId) {
        super(context, codeId);
    }

    public String getIconUrl() {
        return "";
    }

    public String getTitle() {
        return "Fusion native " + codeId;
    }

    public String getDesc() {
        return "A stand-in native ad";
    }

    public List<String> getImageUrls() {
        return new ArrayList<>();
    }

    public String getImageUrl() {
        return "";
    }

    public String getVideoUrl() {
        return "";
    }

    public int getInteractionType() {
        return 1;
    }

    public String getAppName() {
        return "";
    }

    public String getAppVersion() {
        return "";
    }

    public String getDeveloperName() {
        return "";
    }

    public String getPrivacyUrl() {
        return "";
    }

    public String getPermissionsUrl() {
        return "";
    }

    public String getDescriptionUrl() {
        return "";
    }

    public int getVideoWidth() {
        return 16;
    }

    public int getVideoHeight() {
        return 9;
    }

    public View getVideoView() {
        return placeholder("native video", Color.DKGRAY);
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Binds the app's views: the container counts as shown once attached, the click views click.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked();
            }
        };
        if (clickViews != null) for (View v : clickViews) if (v != null) v.setOnClickListener(click);
        if (creativeViews != null) for (View v : creativeViews) if (v != null) v.setOnClickListener(click);
        if (container != null) {
            onShown(container, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onAdShow();
                }
            });
        }
    }
}
