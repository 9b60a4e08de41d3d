/*
 * Holds int constants named for borders, overall and per-corner radii, a round type, and inner and
 * outer circle colors; the private constructor keeps it from being instantiated. Each value recurs
 * inside an R$styleable array, so the two classes must change together.
 */
package com.quabelio.qckj.yhc;

/**
 * Resource IDs used for YHC AD SDK XML layouts and styles.
 */
public final class R$attr {
    private R$attr() {
    }

    public static final int border_color = 2130903237;
    public static final int border_width = 2130903238;
    public static final int corner_radius = 2130903546;
    public static final int in_circle_color = 2130903852;
    public static final int leftBottom_corner_radius = 2130904159;
    public static final int leftTop_corner_radius = 2130904160;
    public static final int out_circle_color = 2130904392;
    public static final int rightBottom_corner_radius = 2130904554;
    public static final int rightTop_corner_radius = 2130904555;
    public static final int round_type = 2130904574;
}
