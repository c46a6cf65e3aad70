// Stand-in for XPopup (not served): the loading popup, a spinner over a line of text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private final TextView title;

    public LoadingPopupView(@NonNull Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.addView(new ProgressBar(context));
        title = new TextView(context);
        box.addView(title);
        addView(box);
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    /** The text under the spinner. */
    public LoadingPopupView setTitle(CharSequence text) {
        title.setText(text);
        return this;
    }
}
