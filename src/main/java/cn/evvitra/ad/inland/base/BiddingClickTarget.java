package cn.evvitra.ad.inland.base;

/**
 * A part of a bidding ad's view (its close button, say); the parent is the ad view it sits in.
 */
public class BiddingClickTarget extends ClickTarget {
    public final ClickTarget parent;

    public BiddingClickTarget(ClickTarget parent) {
        this.parent = parent;
    }
}
