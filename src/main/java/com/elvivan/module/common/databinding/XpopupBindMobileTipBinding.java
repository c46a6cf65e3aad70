/*
 * Binds the xpopup_bind_mobile_tip layout, a ConstraintLayout holding two text views. inflate
 * creates the tree and passes its root to bind. bind looks up bind_mobile, then xpopup_close, and
 * throws a NullPointerException naming the first missing ID; on success the binding keeps the root
 * and both views in final fields.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupBindMobileTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bindMobile;

  /**
   * Typed as a text view here, while the popup_app_update layout uses the same ID for an image
   * view. Each binding casts according to its own layout, so the view type must match that layout.
   */
  @NonNull
  public final AppCompatTextView xpopupClose;

  private XpopupBindMobileTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bindMobile, @NonNull AppCompatTextView xpopupClose) {
    this.rootView = rootView;
    this.bindMobile = bindMobile;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupBindMobileTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupBindMobileTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is this layout's root; the manual addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.xpopup_bind_mobile_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupBindMobileTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // If bind_mobile is absent, xpopup_close is never searched and the exception names
    // bind_mobile.
    missingId: {
      id = R.id.bind_mobile;
      AppCompatTextView bindMobile = ViewBindings.findChildViewById(rootView, id);
      if (bindMobile == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatTextView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      return new XpopupBindMobileTipBinding((ConstraintLayout) rootView, bindMobile, xpopupClose);
    }
    // Reached only through a break, so id always holds an ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
