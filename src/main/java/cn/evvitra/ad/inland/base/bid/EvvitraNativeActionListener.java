package cn.evvitra.ad.inland.base.bid;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;

public interface EvvitraNativeActionListener {
    void notifyWinPrice(double price, EvvitraBidderSource bidderSource);

    void notifyWinPriceFailure(double price, EvvitraBidderSource bidderSource, EvvitraLossBiddingReason reason);

    void onAdRenderSuccess();

    void onExposure();

    void onClick();

    void onClose();
}
