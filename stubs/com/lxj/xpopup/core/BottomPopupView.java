// Stands in for XPopup's com.lxj.xpopup.core.BottomPopupView (li-xiaojun/XPopup, not served by any registry
// here): a popup whose content spans the bottom edge of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int getContentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int getContentWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
