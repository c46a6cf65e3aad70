/*
 * Adds no behaviour: both constructors only hand their arguments to NestedScrollView, so it
 * scrolls exactly as the library class does.
 */
package me.charity.core.frame;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** The project's NestedScrollView. */
public class XNestedScrollView extends NestedScrollView {
    public XNestedScrollView(Context context) {
        super(context);
    }

    public XNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
