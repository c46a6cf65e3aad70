/*
 * Adds no behaviour: both constructors only hand their arguments to RecyclerView, so layouts and
 * adapters work with it unchanged.
 */
package me.charity.core.frame;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The project's RecyclerView. */
public class XRecyclerView extends RecyclerView {
    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
