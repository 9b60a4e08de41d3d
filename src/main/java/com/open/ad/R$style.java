/*
 * Int constants naming style and theme resources; their values rise in the same order as their
 * names sort.
 */
package com.open.ad;

public final class R$style {
  public static final int AppTheme = 2131886096;

  public static final int AppTheme_NoActionBar = 2131886099;

  /**
   * The four CPoly* styles are consecutive, from 2131886384 to 2131886387.
   * CloooudPolyGDTDownloadConfirmDialogAnimationUp is a separate entry at 2131886392.
   */
  public static final int CPolyGDTDownloadConfirmDialogAnimationRight = 2131886384;

  public static final int CPolyGDTDownloadConfirmDialogAnimationUp = 2131886385;

  public static final int CPolyGDTDownloadConfirmDialogFullScreen = 2131886386;

  public static final int CPolyTTBannerDisLikeDialogStyle = 2131886387;

  public static final int CloooudPolyGDTDownloadConfirmDialogAnimationUp = 2131886392;

  public static final int jz_popup_toast_anim = 2131887301;

  public static final int jz_style_dialog_progress = 2131887302;

  private R$style() {
  }
}
