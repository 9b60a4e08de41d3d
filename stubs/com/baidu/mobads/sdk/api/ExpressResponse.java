// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api.ExpressResponse): an express ad. render() answers
// onAdRenderSuccess with its placeholder view; on screen it reports onAdExposed, a tap onAdClick.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import standin.StandInAds;

public class ExpressResponse implements StandIn.Bidding {
    private final StandIn.Bid bid;
    private final View view;
    private final NativeResponse data;
    private ExpressInteractionListener listener;
    private ExpressDislikeListener dislikeListener;
    private ExpressAdDownloadWindowListener privacyListener;
    private Activity activity;

    public interface ExpressInteractionListener {
        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String msg, int code);

        void onAdExposed();

        void onAdClick();

        void onAdUnionClick();
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    public interface ExpressAdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPrivacyClick();

        void onADFunctionClick();

        void onADPermissionShow();

        void onADPermissionClose();
    }

    ExpressResponse(Context context, String adPlaceId) {
        bid = new StandIn.Bid(adPlaceId);
        data = new NativeResponse(adPlaceId);
        view = StandInAds.placeholder(context, StandIn.COLOR);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
        StandInAds.onShown(view, () -> {
            if (listener != null) listener.onAdExposed();
        });
    }

    public void setInteractionListener(ExpressInteractionListener l) {
        listener = l;
    }

    public void setAdDislikeListener(ExpressDislikeListener l) {
        dislikeListener = l;
    }

    public void setAdPrivacyListener(ExpressAdDownloadWindowListener l) {
        privacyListener = l;
    }

    public void bindInteractionActivity(Activity a) {
        activity = a;
    }

    public void render() {
        StandIn.post(() -> {
            if (listener != null) listener.onAdRenderSuccess(view, view.getWidth(), view.getHeight());
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public NativeResponse getAdData() {
        return data;
    }

    @Override
    public StandIn.Bid bid() {
        return bid;
    }
}
