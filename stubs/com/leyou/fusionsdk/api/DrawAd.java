/* Stand-in for the Fusion ad SDK (com.leyou.fusionsdk), which is not served here: only the members the evvitra fusion adapters call. */
package com.leyou.fusionsdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class DrawAd extends FusionBaseAd {
    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();
    }

    public interface RenderListener {
        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, int code, String msg);
    }

    public interface VideoListener {
        void onVideoLoad();

        void onVideoError(int code, String msg);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdComplete();

        void onVideoAdContinuePlay();

        void onVideoProgressUpdate(long current, long duration);
    }

    private AdInteractionListener listener;
    private RenderListener renderListener;
    private VideoListener videoListener;

    DrawAd(Context context, String codeId) {
        super(context, codeId);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setRenderListener(RenderListener renderListener) {
        this.renderListener = renderListener;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Renders a placeholder video view; once attached it is shown and its video starts.
     */
    public void render() {
        if (renderListener == null) return;
        if (!valid) {
            renderListener.onRenderFail(null, 50001, "ad is destroyed");
            return;
        }
        View view = placeholder("draw", Color.rgb(0x99, 0x33, 0x66));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked();
            }
        });
        if (videoListener != null) videoListener.onVideoLoad();
        onShown(view, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdShow();
                if (videoListener != null) videoListener.onVideoAdStartPlay();
            }
        });
        renderListener.onRenderSuccess(view, 0, 0);
    }
}
