/*
 * Two int constants naming animation resources, referenced by field rather than by raw number.
 */
package com.open.ad;

public final class R$anim {
  public static final int c_poly_download_confirm_dialog_slide_right_in = 2130772005;

  public static final int c_poly_download_confirm_dialog_slide_up = 2130772006;

  private R$anim() {
  }
}
