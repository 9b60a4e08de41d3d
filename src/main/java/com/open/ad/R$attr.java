/*
 * Int constants naming custom attributes; the banner_* group and the last five values feed the
 * index arrays in R$styleable.
 */
package com.open.ad;

public final class R$attr {
  /**
   * banner_aspectRatio through banner_transitionEffect run consecutively from 2130903165 to
   * 2130903184 and appear in R$styleable.BGABanner at indexes 1 to 20 in the same order, so a
   * change here must match that array.
   */
  public static final int banner_aspectRatio = 2130903165;

  public static final int banner_contentBottomMargin = 2130903166;

  public static final int banner_indicatorGravity = 2130903167;

  public static final int banner_isNeedShowIndicatorOnOnlyOnePage = 2130903168;

  public static final int banner_isNumberIndicator = 2130903169;

  public static final int banner_numberIndicatorBackground = 2130903170;

  public static final int banner_numberIndicatorTextColor = 2130903171;

  public static final int banner_numberIndicatorTextSize = 2130903172;

  public static final int banner_pageChangeDuration = 2130903173;

  public static final int banner_placeholderDrawable = 2130903174;

  public static final int banner_pointAutoPlayAble = 2130903175;

  public static final int banner_pointAutoPlayInterval = 2130903176;

  public static final int banner_pointContainerBackground = 2130903177;

  public static final int banner_pointContainerLeftRightPadding = 2130903178;

  public static final int banner_pointDrawable = 2130903179;

  public static final int banner_pointLeftRightMargin = 2130903180;

  public static final int banner_pointTopBottomMargin = 2130903181;

  public static final int banner_tipTextColor = 2130903182;

  public static final int banner_tipTextSize = 2130903183;

  public static final int banner_transitionEffect = 2130903184;

  /**
   * These last five values fill R$styleable.CountDownView at indexes 0 to 4 in declaration order.
   */
  public static final int countdownTime = 2130903548;

  public static final int progressTextColor = 2130904496;

  public static final int progressTextSize = 2130904497;

  public static final int ringColor = 2130904557;

  public static final int yringWidth = 2130905106;

  /**
   * Private constructor: the class only holds static values and is never instantiated.
   */
  private R$attr() {
  }
}
