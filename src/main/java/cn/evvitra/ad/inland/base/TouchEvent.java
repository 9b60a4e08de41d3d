package cn.evvitra.ad.inland.base;

/**
 * One touch on an ad, from down to up: screen positions, positions relative to the ad view (px),
 * the distance moved and the times (ms).
 */
public class TouchEvent {
    public float downX;
    public float downY;
    public float upX;
    public float upY;
    public float relativeDownX;
    public float relativeDownY;
    public float relativeUpX;
    public float relativeUpY;
    public float distanceX;
    public float distanceY;
    public long downTime;
    public long upTime;
}
