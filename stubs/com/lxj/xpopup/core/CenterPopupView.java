// Stands in for XPopup's com.lxj.xpopup.core.CenterPopupView (li-xiaojun/XPopup, not served by any registry
// here): a popup whose content sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
