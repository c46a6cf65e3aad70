/*
 * Both constructors reach the two-argument one, which takes the background as the outline source
 * and then turns on clipping, without which the outline would only shape shadows; the image
 * drawable itself is left untouched.
 */
package me.charity.core.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view clipped to the outline of its background, so a rounded background rounds the picture. */
public class RoundImageView extends AppCompatImageView {
    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        setClipToOutline(true);
    }
}
