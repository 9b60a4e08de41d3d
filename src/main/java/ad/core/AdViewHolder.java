package ad.core;

import android.view.View;

import com.open.ad.polyunion.SplashAdLoader2;

/**
 * One loaded splash of a waterfall item, as SplashAdLoader2 hands it to SplashAdController: the
 * loader that made it (getLoader), its container and the channel's ad object (getAdObject).
 */
public class AdViewHolder {
    private SplashAdLoader2 loader;
    private View adView;
    private Object adObject;

    public void setLoader(SplashAdLoader2 loader) {
        this.loader = loader;
    }

    public SplashAdLoader2 getLoader() {
        return loader;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public void setAdObject(Object adObject) {
        this.adObject = adObject;
    }

    public Object getAdObject() {
        return adObject;
    }
}
