package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionListener;

/**
 * Something of an ad a click is bound to. The ad itself is the owner that holds the listener its
 * events go to.
 */
public class ClickTarget {
    public ClickTarget owner;
    public EvvitraBiddingActionListener actionListener;
}
