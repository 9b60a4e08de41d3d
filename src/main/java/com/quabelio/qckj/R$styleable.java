/*
 * Groups attribute ids from R$attr into one int array per custom view, with a matching index
 * constant for each attribute. A view passes the array to the attribute-reading call, gets back
 * values in the same order as the array, and reads each value at its index constant. Each array is
 * in ascending id order, and each index equals its attribute's position there.
 */
package com.quabelio.qckj;

public final class R$styleable {
    /**
     * Worked example: CircleProgress_ringColor is 10, and position 10 in this array holds
     * 2130904557, which is R$attr.ringColor. Reordering the array without renumbering the indices
     * would make the getters read a different attribute.
     */
    public static final int[] CircleProgress = {2130903590, 2130903604, 2130903633, 2130903862, 2130903863, 2130903868, 2130903869, 2130904274, 2130904372, 2130904490, 2130904557, 2130904558, 2130904559, 2130904560, 2130904742, 2130904866, 2130904884, 2130905025};
    public static final int CircleProgress_decimalPointLength = 0;
    public static final int CircleProgress_disableAngle = 1;
    public static final int CircleProgress_duration = 2;
    public static final int CircleProgress_isClockwise = 3;
    public static final int CircleProgress_isDecimal = 4;
    public static final int CircleProgress_isRound = 5;
    public static final int CircleProgress_isShowPercentText = 6;
    public static final int CircleProgress_maxProgress = 7;
    public static final int CircleProgress_neiYuanColor = 8;
    public static final int CircleProgress_progress = 9;
    public static final int CircleProgress_ringColor = 10;
    public static final int CircleProgress_ringProgressColor = 11;
    public static final int CircleProgress_ringRadius = 12;
    public static final int CircleProgress_ringWidth = 13;
    public static final int CircleProgress_startAngle = 14;
    /**
     * textColor is index 15 here but index 4 in ToolBarView, although both positions hold the same
     * id, 2130904866. Each index is valid only for the array it is named after.
     */
    public static final int CircleProgress_textColor = 15;
    public static final int CircleProgress_textSize = 16;
    public static final int CircleProgress_useAnimation = 17;
    /**
     * ProgressButton_progressColor is 6, and position 6 holds 2130904494, R$attr.progressColor.
     * The first three entries are consecutive ids (2130903261 to 2130903263).
     */
    public static final int[] ProgressButton = {2130903261, 2130903262, 2130903263, 2130903269, 2130903538, 2130904491, 2130904494, 2130904495};
    public static final int ProgressButton_btn_maxProgress = 0;
    public static final int ProgressButton_btn_minProgress = 1;
    public static final int ProgressButton_btn_progress = 2;
    public static final int ProgressButton_buttonColor = 3;
    public static final int ProgressButton_cornerRadius = 4;
    public static final int ProgressButton_progressBackColor = 5;
    public static final int ProgressButton_progressColor = 6;
    public static final int ProgressButton_progressMargin = 7;
    /**
     * ToolBarView_title is 6, and the last slot holds 2130904917, R$attr.title. The array has
     * seven entries, so valid indexes run from 0 to 6.
     */
    public static final int[] ToolBarView = {2130903230, 2130903831, 2130904556, 2130904865, 2130904866, 2130904884, 2130904917};
    public static final int ToolBarView_bgColor = 0;
    public static final int ToolBarView_homeVisible = 1;
    public static final int ToolBarView_right_title = 2;
    public static final int ToolBarView_textBold = 3;
    public static final int ToolBarView_textColor = 4;
    public static final int ToolBarView_textSize = 5;
    public static final int ToolBarView_title = 6;

    private R$styleable() {
    }
}
