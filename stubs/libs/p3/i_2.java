// Stand-in for XPopup (not served): its SimpleCallback under the obfuscated name.
package p3;

import com.lxj.xpopup.core.BasePopupView;

public class i_2 {
    /** onShow: the popup has just been shown. */
    public void c(BasePopupView popupView) {
    }
}
