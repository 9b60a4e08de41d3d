/*
 * Int constants naming string resources, so text is fetched by ID rather than written inline. The
 * three tips_not_wifi entries hold the adjacent values 2131821214 to 2131821216.
 */
package com.open.ad;

public final class R$string {
  public static final int c_shake_text = 2131820645;

  public static final int click_to_restart = 2131820687;

  public static final int no_url = 2131821077;

  public static final int replay = 2131821131;

  public static final int tips_not_wifi = 2131821214;

  public static final int tips_not_wifi_cancel = 2131821215;

  public static final int tips_not_wifi_confirm = 2131821216;

  public static final int video_loading_failed = 2131821413;

  private R$string() {
  }
}
