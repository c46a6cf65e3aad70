// Stand-in for RichText (com.zzhoujay.richtext, not served), under its obfuscated name: renders HTML
// into a TextView with HtmlCompat, links clickable.
package com.zzhoujay.richtext;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

public final class f_2 {
    private final String html;

    private f_2(String html) {
        this.html = html;
    }

    /** fromHtml. */
    public static f_2 h(String html) {
        return new f_2(html);
    }

    /** into. */
    public void q(TextView textView) {
        textView.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
