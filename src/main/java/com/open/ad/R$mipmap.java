/*
 * Five int constants naming mipmap resources; c_icon_shake and c_icon_shake_dark are adjacent, at
 * 2131623959 and 2131623960.
 */
package com.open.ad;

public final class R$mipmap {
  public static final int c_icon_shake = 2131623959;

  public static final int c_icon_shake_dark = 2131623960;

  public static final int close = 2131623961;

  public static final int icon_ad_res_gray = 2131623970;

  public static final int icon_ad_res_white = 2131623971;

  private R$mipmap() {
  }
}
