/* Stand-in for the Fusion ad SDK (com.leyou.fusionsdk), which is not served here: only the members the evvitra fusion adapters call. */
package com.leyou.fusionsdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class NativeExpressAd extends FusionBaseAd {
    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();
    }

    public interface RenderListener {
        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, int code, String msg);
    }

    protected AdInteractionListener listener;
    protected RenderListener renderListener;

    NativeExpressAd(Context context, String codeId) {
        super(context, codeId);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setRenderListener(RenderListener renderListener) {
        this.renderListener = renderListener;
    }

    /**
     * Renders the template: a placeholder view, shown once attached, clicked on click.
     */
    public void render() {
        if (renderListener == null) return;
        if (!valid) {
            renderListener.onRenderFail(null, 50001, "ad is destroyed");
            return;
        }
        View view = placeholder("feed", Color.rgb(0x33, 0x99, 0x66));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked();
            }
        });
        onShown(view, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdShow();
            }
        });
        renderListener.onRenderSuccess(view, 0, 0);
    }
}
