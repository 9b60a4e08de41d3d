/*
 * Maps integer codes from configuration to close-button placements. create scans the constants for
 * a matching code and falls back to FLOAT_TOP_RIGHT for unknown codes, so a code such as 7 still
 * yields a usable position.
 */
package com.qualazo.saas.common.saas.bean;

public enum CloseButtonPosition {
    //悬浮窗模式时，关闭按钮显示在右上角中心位置
    FLOAT_TOP_RIGHT(0),

    //图标模式时，关闭按钮显示在底部中间
    IMAGE_BOTTOM_CENTER(1),

    //图标模式时，关闭按钮显示在右上角中心位置
    IMAGE_TOP_RIGHT(2),
    ;

    private final int value;

    CloseButtonPosition(int value) {
        this.value = value;
    }

    public static CloseButtonPosition create(int value) {
        for (CloseButtonPosition position : CloseButtonPosition.values()) {
            if (position.getValue() == value) {
                return position;
            }
        }
        return CloseButtonPosition.FLOAT_TOP_RIGHT;
    }

    public int getValue() {
        return value;
    }
}
