/*
 * Two int constants naming dimension resources, looked up through these fields.
 */
package com.open.ad;

public final class R$dimen {
  public static final int jz_start_button_w_h_fullscreen = 2131099823;

  public static final int jz_start_button_w_h_normal = 2131099824;

  private R$dimen() {
  }
}
