/*
 * Groups attribute IDs into arrays and gives each attribute its position in them, so a value read
 * for a whole set can be picked by index. BGABanner holds twenty-one entries and CountDownView
 * holds five. Each index constant is the offset of the matching R$attr value in its array. The
 * arrays are not compile-time constants, so unlike the int fields they are read at runtime rather
 * than inlined.
 */
package com.open.ad;

public final class R$styleable {
  /**
   * Index 0 holds 16843037, which is not among the R$attr values here. Indexes 1 to 20 repeat
   * R$attr.banner_aspectRatio through banner_transitionEffect in order.
   */
  public static final int[] BGABanner = new int[] {
      16843037, 2130903165, 2130903166, 2130903167, 2130903168, 2130903169,
      2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175,
      2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181,
      2130903182, 2130903183, 2130903184 };

  public static final int BGABanner_android_scaleType = 0;

  public static final int BGABanner_banner_aspectRatio = 1;

  public static final int BGABanner_banner_contentBottomMargin = 2;

  public static final int BGABanner_banner_indicatorGravity = 3;

  public static final int BGABanner_banner_isNeedShowIndicatorOnOnlyOnePage = 4;

  public static final int BGABanner_banner_isNumberIndicator = 5;

  public static final int BGABanner_banner_numberIndicatorBackground = 6;

  public static final int BGABanner_banner_numberIndicatorTextColor = 7;

  public static final int BGABanner_banner_numberIndicatorTextSize = 8;

  public static final int BGABanner_banner_pageChangeDuration = 9;

  public static final int BGABanner_banner_placeholderDrawable = 10;

  public static final int BGABanner_banner_pointAutoPlayAble = 11;

  public static final int BGABanner_banner_pointAutoPlayInterval = 12;

  public static final int BGABanner_banner_pointContainerBackground = 13;

  public static final int BGABanner_banner_pointContainerLeftRightPadding = 14;

  public static final int BGABanner_banner_pointDrawable = 15;

  public static final int BGABanner_banner_pointLeftRightMargin = 16;

  public static final int BGABanner_banner_pointTopBottomMargin = 17;

  public static final int BGABanner_banner_tipTextColor = 18;

  public static final int BGABanner_banner_tipTextSize = 19;

  /**
   * Example: BGABanner_banner_transitionEffect is 20, and BGABanner[20] is 2130903184, which
   * equals R$attr.banner_transitionEffect.
   */
  public static final int BGABanner_banner_transitionEffect = 20;

  /**
   * Entries follow R$attr order, so CountDownView_yringWidth = 4 picks 2130905106, which is
   * R$attr.yringWidth.
   */
  public static final int[] CountDownView = new int[] {
      2130903548, 2130904496, 2130904497, 2130904557, 2130905106 };

  public static final int CountDownView_countdownTime = 0;

  public static final int CountDownView_progressTextColor = 1;

  public static final int CountDownView_progressTextSize = 2;

  public static final int CountDownView_ringColor = 3;

  public static final int CountDownView_yringWidth = 4;

  private R$styleable() {
  }
}
