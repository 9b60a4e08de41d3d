/*
 * Maps custom view attribute names to integer ids. The same ids fill the arrays in R$styleable,
 * and a view reads an attribute by its position in one of those arrays rather than through these
 * constants directly.
 */
package com.quabelio.qckj;

public final class R$attr {
    /**
     * bgColor is 2130903230 = 0x7F0300BE. The upper 16 bits are the same for every attribute in
     * this class, and only the low 16 bits, here 0x00BE, tell the entries apart.
     */
    public static final int bgColor = 2130903230;
    public static final int btn_maxProgress = 2130903261;
    public static final int btn_minProgress = 2130903262;
    public static final int btn_progress = 2130903263;
    public static final int buttonColor = 2130903269;
    public static final int cornerRadius = 2130903538;
    public static final int decimalPointLength = 2130903590;
    public static final int disableAngle = 2130903604;
    public static final int duration = 2130903633;
    public static final int homeVisible = 2130903831;
    public static final int isClockwise = 2130903862;
    public static final int isDecimal = 2130903863;
    public static final int isRound = 2130903868;
    public static final int isShowPercentText = 2130903869;
    public static final int maxProgress = 2130904274;
    public static final int neiYuanColor = 2130904372;
    public static final int progress = 2130904490;
    public static final int progressBackColor = 2130904491;
    public static final int progressColor = 2130904494;
    public static final int progressMargin = 2130904495;
    public static final int right_title = 2130904556;
    public static final int ringColor = 2130904557;
    public static final int ringProgressColor = 2130904558;
    public static final int ringRadius = 2130904559;
    public static final int ringWidth = 2130904560;
    public static final int startAngle = 2130904742;
    public static final int textBold = 2130904865;
    /**
     * textColor and textSize each appear in two styleable arrays, CircleProgress and ToolBarView,
     * under one id. A change to either value here therefore moves the attribute for both views at
     * once.
     */
    public static final int textColor = 2130904866;
    public static final int textSize = 2130904884;
    public static final int title = 2130904917;
    public static final int useAnimation = 2130905025;

    private R$attr() {
    }
}
