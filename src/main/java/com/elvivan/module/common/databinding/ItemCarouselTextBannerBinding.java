/*
 * Wraps the item_carousel_text_banner layout, a single AppCompatTextView that is both the root and
 * bannerText. inflate loads it and delegates to bind, which only rejects null and casts, so no id
 * lookup can fail.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.common.R;

public final class ItemCarouselTextBannerBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView bannerText;

  private ItemCarouselTextBannerBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView bannerText) {
    this.rootView = rootView;
    this.bannerText = bannerText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselTextBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouselTextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the text view itself, which bind then casts.
    View root = inflater.inflate(R.layout.item_carousel_text_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselTextBannerBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this makes a null root fail at once instead of
    // producing null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bannerText and the root are one object, so setting the banner's text changes the root view
    // directly.
    AppCompatTextView bannerText = (AppCompatTextView) rootView;

    return new ItemCarouselTextBannerBinding((AppCompatTextView) rootView, bannerText);
  }
}
