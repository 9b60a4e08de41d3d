package app.listener;

import com.quabelio.qckj.yhc.bean.YhcAd;

/**
 * Told when the user clicks (taps, shakes or turns) a YHC ad.
 */
public interface ClickHandler {
    void onAdClicked(YhcAd ad);
}
