/*
 * Resource ids of four progress attributes; the private constructor keeps the holder from being
 * instantiated.
 */
package com.quabelio.qckj.download;

public final class R$attr {
    public static final int progress_reached_color = 2130904505;
    public static final int progress_text_color = 2130904506;
    public static final int progress_text_size = 2130904507;
    public static final int progress_unreached_color = 2130904508;

    private R$attr() {
    }
}
