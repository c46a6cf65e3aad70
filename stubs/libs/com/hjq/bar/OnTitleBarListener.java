// Stand-in for TitleBar (com.hjq.bar, not served): its click listener, under the obfuscated names.
package com.hjq.bar;

public interface OnTitleBarListener {
    /** onLeftClick. */
    default void B(TitleBar titleBar) {
    }

    /** onTitleClick. */
    default void O(TitleBar titleBar) {
    }

    /** onRightClick. */
    default void D(TitleBar titleBar) {
    }
}
