/*
 * Wraps the item_partner_recruitment layout, whose root is itself its only view, an
 * AppCompatImageView. bind does no child lookup: it casts the root and stores it twice, so getRoot
 * and image return the same object.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.common.R;

public final class ItemPartnerRecruitmentBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView image;

  private ItemPartnerRecruitmentBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerRecruitmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerRecruitmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the image view itself, not the parent, which bind needs for
    // its cast.
    View root = inflater.inflate(R.layout.item_partner_recruitment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerRecruitmentBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding whose fields are null; this check fails early
    // instead, with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the passed view is not an AppCompatImageView, for example a
    // root inflated from a different layout.
    AppCompatImageView image = (AppCompatImageView) rootView;

    return new ItemPartnerRecruitmentBinding((AppCompatImageView) rootView, image);
  }
}
