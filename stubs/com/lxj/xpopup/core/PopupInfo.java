// Stands in for XPopup's com.lxj.xpopup.core.PopupInfo (li-xiaojun/XPopup, not served by any registry here):
// the options a popup is shown with, only those the app sets.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public Boolean autoOpenSoftInput = false;
    public boolean isDestroyOnDismiss = false;
    public boolean isViewMode = false;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public boolean enableDrag = true;
    /** -1 keeps the default; this stand-in shows and dismisses without animation either way. */
    public int animationDuration = -1;
}
