// Stand-in for TitleBar (com.hjq.bar, not served): a bar with a left icon, a centred title and a
// bottom line, under the obfuscated member names its callers use.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final ImageView leftView;
    private final TextView titleView;
    private final View lineView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftView = new ImageView(context);
        leftView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setSingleLine();
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        lineView = new View(context);
        lineView.setBackgroundColor(Color.LTGRAY);
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        leftView.setOnClickListener(v -> {
            if (listener != null) listener.B(this);
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) listener.O(this);
        });
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    /** setOnTitleBarListener. */
    public TitleBar D(OnTitleBarListener listener) {
        setOnTitleBarListener(listener);
        return this;
    }

    /** setLeftIcon. */
    public TitleBar l(int drawableId) {
        leftView.setImageResource(drawableId);
        return this;
    }

    /** setLeftIconSize. */
    public TitleBar p(int width, int height) {
        LayoutParams params = (LayoutParams) leftView.getLayoutParams();
        params.width = width;
        params.height = height;
        leftView.setLayoutParams(params);
        return this;
    }

    /** setTitle. */
    public TitleBar X(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    /** setTitleColor. */
    public TitleBar Y(int color) {
        titleView.setTextColor(color);
        return this;
    }

    /** setTitleSize. */
    public TitleBar i0(int unit, float size) {
        titleView.setTextSize(unit, size);
        return this;
    }

    /** setTitleStyle (a Typeface style). */
    public TitleBar j0(int style) {
        titleView.setTypeface(Typeface.defaultFromStyle(style));
        return this;
    }

    /** setLineVisible. */
    public TitleBar C(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }
}
