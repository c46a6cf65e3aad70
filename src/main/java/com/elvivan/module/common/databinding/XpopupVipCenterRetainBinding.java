/*
 * Gives typed access to the three child views of the xpopup_vip_center_retain layout and its
 * ConstraintLayout root. Either inflate method ends in bind, which constructs the holder only once
 * every child is found.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupVipCenterRetainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView pageFinish;

  @NonNull
  public final AppCompatImageView retainImage;

  /**
   * Here xpopup_close is an AppCompatTextView, while the other bindings in this package that use
   * this ID type it as AppCompatImageView.
   */
  @NonNull
  public final AppCompatTextView xpopupClose;

  private XpopupVipCenterRetainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView pageFinish, @NonNull AppCompatImageView retainImage,
      @NonNull AppCompatTextView xpopupClose) {
    this.rootView = rootView;
    this.pageFinish = pageFinish;
    this.retainImage = retainImage;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupVipCenterRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupVipCenterRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attachment happens through addView
    // below, so the returned root is always the layout's own top view.
    View root = inflater.inflate(R.layout.xpopup_vip_center_retain, parent, false);
    // Passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupVipCenterRetainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run page_finish, retain_image, xpopup_close; the first one to return null leaves its
    // ID in id and skips to the throw.
    missingId: {
      id = R.id.page_finish;
      AppCompatTextView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.retain_image;
      AppCompatImageView retainImage = ViewBindings.findChildViewById(rootView, id);
      if (retainImage == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      // The lookup's generic result is cast to AppCompatTextView here, so an image view with this
      // ID would throw ClassCastException.
      AppCompatTextView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      return new XpopupVipCenterRetainBinding((ConstraintLayout) rootView, pageFinish, retainImage,
          xpopupClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
