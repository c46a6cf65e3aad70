// Stand-in for XPopup (not served): XPopup.Builder under its obfuscated name.
package com.lxj.xpopup.b;

import android.content.Context;

import com.lxj.xpopup.XPopup;

public class b_2 extends XPopup.Builder {
    public b_2(Context context) {
        super(context);
    }
}
