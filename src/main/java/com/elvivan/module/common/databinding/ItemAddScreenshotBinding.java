/*
 * Wraps the item_add_screenshot layout, whose root is its only bound view. inflate loads it and
 * delegates to bind, which needs no id lookup: it only rejects null and casts.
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

/**
 * The item_add_screenshot layout is a single image view. startGallery and the root are the same object.
 */
public final class ItemAddScreenshotBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView startGallery;

  private ItemAddScreenshotBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView startGallery) {
    this.rootView = rootView;
    this.startGallery = startGallery;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately, so bind receives
    // the image view itself.
    View root = inflater.inflate(R.layout.item_add_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the lookup-based bindings, no child is searched. A root that is not an
   * AppCompatImageView fails with ClassCastException.
   */
  @NonNull
  public static ItemAddScreenshotBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java. Without this check, a null root would yield a
    // binding whose NonNull fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView startGallery = (AppCompatImageView) rootView;

    return new ItemAddScreenshotBinding((AppCompatImageView) rootView, startGallery);
  }
}
