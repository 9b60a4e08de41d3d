/*
 * Maps integer style codes to interstitial layouts. create returns the constant with the matching
 * code and VERTICAL for any other code, so create(5) gives VERTICAL.
 */
package com.qualazo.saas.common.saas.bean;

public enum Orientation {
    VERTICAL(0),      //竖版

    HORIZONTAL(1),     //横版

    ENVELOPE(2)       //转圈红包
    ;

    private final int value;

    Orientation(int value) {
        this.value = value;
    }

    public static Orientation create(int value) {
        for (Orientation orientation : Orientation.values()) {
            if (orientation.getValue() == value) {
                return orientation;
            }
        }
        return Orientation.VERTICAL;
    }

    public int getValue() {
        return value;
    }
}
