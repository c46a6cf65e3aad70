// Stand-in for XPopup (not served): its SimpleCallback.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * XPopup's SimpleCallback also has onCreated, beforeShow and onDismiss; this stub has only onShow.
 */
public class SimpleCallback {
    /** The popup has just been shown. */
    public void onShow(BasePopupView popupView) {
    }
}
