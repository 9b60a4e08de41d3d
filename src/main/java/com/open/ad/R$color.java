/*
 * Int constants naming color resources; as static final int literals they are inlined into any
 * class that reads them, so a changed value reaches a caller only after that caller is rebuilt.
 */
package com.open.ad;

public final class R$color {
  public static final int app_black = 2131034150;

  public static final int app_image = 2131034151;

  public static final int app_main = 2131034152;

  public static final int app_video = 2131034153;

  public static final int black = 2131034165;

  public static final int c_feed_color_accent = 2131034219;

  public static final int c_shake_text_color = 2131034220;

  public static final int purple_200 = 2131035239;

  public static final int purple_500 = 2131035240;

  public static final int purple_700 = 2131035241;

  public static final int teal_200 = 2131035327;

  public static final int teal_700 = 2131035328;

  public static final int white = 2131035467;

  /**
   * Private so that no instance is ever created.
   */
  private R$color() {
  }
}
