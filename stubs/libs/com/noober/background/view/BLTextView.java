// Stand-in for BackgroundLibrary's BLTextView (com.noober.background, not served): a text view; its
// backgrounds come from the layout's own drawables.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BLTextView extends AppCompatTextView {
    public BLTextView(Context context) {
        super(context);
    }

    /**
     * The bl_ attributes in attrs are ignored here; BackgroundLibrary's BLTextView builds its
     * background from them.
     */
    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
