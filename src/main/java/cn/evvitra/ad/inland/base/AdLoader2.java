package cn.evvitra.ad.inland.base;

import android.view.View;

/**
 * Told when an ad's material (its video) is ready to show, or failed.
 */
public interface AdLoader2 {
    void onAdRenderSuccess(View view);

    void onAdRenderFailure(LoadError error);
}
