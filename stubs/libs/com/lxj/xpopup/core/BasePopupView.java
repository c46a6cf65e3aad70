// Stand-in for XPopup (not served): the popup base. The popup is a FrameLayout holding the layout of
// getImplLayoutId(); it shows in an android.app.Dialog at the gravity of its kind.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.SimpleCallback;

public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private View implView;
    private boolean dismissOnTouchOutside = true;
    private boolean dismissOnBackPressed = true;
    private boolean destroyOnDismiss;
    private boolean hasShadowBg = true;
    private SimpleCallback callback;
    private Runnable afterDismiss;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    public void setOptions(boolean touchOutside, boolean backPressed, boolean destroy, boolean shadow, SimpleCallback callback) {
        this.dismissOnTouchOutside = touchOutside;
        this.dismissOnBackPressed = backPressed;
        this.destroyOnDismiss = destroy;
        this.hasShadowBg = shadow;
        this.callback = callback;
    }

    protected abstract int getImplLayoutId();

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** Where the popup sits on the screen. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    public View getPopupImplView() {
        return implView;
    }

    /** Runs once, after the layout is inflated, before the first show. */
    protected void onCreate() {
    }

    /** Runs each time the popup is dismissed. */
    protected void onDismiss() {
    }

    public void onDestroy() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                addView(implView);
            }
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> onDismissed());
        }
        dialog.setCancelable(dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(getPopupGravity());
        window.setLayout(getMaxWidth() > 0 ? getMaxWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                getMaxHeight() > 0 ? getMaxHeight() : ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setDimAmount(hasShadowBg ? 0.5f : 0f);
        // The dialog shows with no popup animation, whereas XPopup animates its popups in and out.
        dialog.show();
        // Only onShow reaches the callback in this stub; XPopup also calls its callback when the
        // popup is created, before it shows and when it is dismissed.
        if (callback != null) {
            callback.onShow(this);
        }
        return this;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShow()) {
            dialog.dismiss();
        }
    }

    /** Runs the action once the popup is gone. */
    public void dismissWith(Runnable action) {
        afterDismiss = action;
        if (isShow()) {
            dialog.dismiss();
        } else {
            onDismissed();
        }
    }

    private void onDismissed() {
        onDismiss();
        Runnable action = afterDismiss;
        afterDismiss = null;
        if (action != null) {
            action.run();
        }
        if (destroyOnDismiss) {
            onDestroy();
            dialog = null;
            removeAllViews();
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        }
    }
}
