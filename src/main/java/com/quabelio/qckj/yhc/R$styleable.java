/*
 * Pairs each int array with index constants giving the position of one attribute inside it, so
 * code reading a styled attribute set uses the index rather than the value. For example,
 * MyRoundImageView_round_type is 7, the last slot, which holds 2130904574, the same value as
 * R$attr.round_type; an array and its indices must stay in step whenever an entry is added or
 * moved.
 */
package com.quabelio.qckj.yhc;

/**
 * Resource IDs used for YHC AD SDK XML layouts and styles.
 */
public final class R$styleable {
    private R$styleable() {
    }

    public static final int[] CircleTextProgressbar = {
        2130903852, 2130904392
    };
    public static final int CircleTextProgressbar_in_circle_color = 0;
    public static final int CircleTextProgressbar_out_circle_color = 1;
    public static final int[] MyRoundImageView = {
        2130903237, 2130903238, 2130903546, 2130904159, 2130904160, 2130904554, 2130904555, 2130904574
    };
    public static final int MyRoundImageView_border_color = 0;
    public static final int MyRoundImageView_border_width = 1;
    public static final int MyRoundImageView_corner_radius = 2;
    public static final int MyRoundImageView_leftBottom_corner_radius = 3;
    public static final int MyRoundImageView_leftTop_corner_radius = 4;
    public static final int MyRoundImageView_rightBottom_corner_radius = 5;
    public static final int MyRoundImageView_rightTop_corner_radius = 6;
    public static final int MyRoundImageView_round_type = 7;
}
