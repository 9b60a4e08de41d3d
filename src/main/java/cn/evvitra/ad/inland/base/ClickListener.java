/*
 * Click handler that tells the bidding ad's action listener to close the ad when the attached view
 * is tapped.
 */
package cn.evvitra.ad.inland.base;

import android.view.View;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionListener;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

public final class ClickListener implements View.OnClickListener {

    public final ClickTarget target;

    public ClickListener(BiddingClickTarget target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (target != null) {
                // Casts the stored target back to BiddingClickTarget; a null parent or owner
                // throws here and is only logged.
                EvvitraBiddingActionListener evvitraAdInteractionListener = ((BiddingClickTarget) target).parent.owner.actionListener;
                if (evvitraAdInteractionListener != null) {
                    evvitraAdInteractionListener.onAdClose();
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().logCatchException(e);
        }
    }
}
