package event;

/**
 * What the ad library hands the host when an ad is shown.
 */
public abstract class AdEventData {
}
