package cn.evvitra.ad.inland.ad.config;

/**
 * How a self-render ad acts on a click.
 */
public class EvvitraCustomAdActiveType {

    /**
     * Where a click leads: the landing page in a browser, or a deeplink into an installed app.
     */
    public enum EvvitraCustomTarget {
        landingpage,
        deeplink
    }
}
