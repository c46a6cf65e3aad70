/*
 * Both views are created in code, so the layout needs no children; the label is read once from
 * XML, and the value is written and read through setRightText and getRightText.
 */
package me.charity.core.frame;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A settings row: its label (android:text) on the left, a value on the right. */
public class SettingBar extends LinearLayout {
    private final TextView rightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView leftView = new TextView(context);
        // Only android:text is requested, so it sits at index 0; recycle must come after the read.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        leftView.setText(array.getText(0));
        array.recycle();
        // Width 0 with weight 1 gives the label all the leftover width, pushing the value to the
        // right edge.
        addView(leftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightView = new TextView(context);
        addView(rightView);
    }

    public SettingBar setRightText(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public CharSequence getRightText() {
        return rightView.getText();
    }
}
