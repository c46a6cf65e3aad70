// Stand-in for XPopup (not served): a popup that drops down from the top of the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * Always at the top of the screen here; XPopup's part-shadow popup opens next to an anchor
     * view set with atView.
     */
    @Override
    protected int getPopupGravity() {
        return Gravity.TOP;
    }
}
