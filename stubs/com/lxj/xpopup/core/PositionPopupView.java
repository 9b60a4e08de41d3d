// Stands in for XPopup's com.lxj.xpopup.core.PositionPopupView (li-xiaojun/XPopup, not served by any registry
// here): a popup placed at a position of the screen (its top left corner, as no offset is given).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    int getContentGravity() {
        return Gravity.TOP | Gravity.START;
    }
}
