// Stands in for XPopup's com.lxj.xpopup.animator.PopupAnimator (li-xiaojun/XPopup, not served by any registry
// here). The app only names the type as the return of BasePopupView.getPopupAnimator(); popups of this stand-in
// show without animation.
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
}
