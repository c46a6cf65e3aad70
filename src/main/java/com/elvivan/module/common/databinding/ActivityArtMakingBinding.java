/*
 * Binds the activity_art_making layout to typed fields. The inflate overloads create the tree and
 * pass its root to bind. bind finds eight child views by id in a fixed order, and the private
 * constructor stores them with the root. The public layout field is the root itself, cast to
 * ConstraintLayout, so it and getRoot() are one view. Any missing view or wrong root type makes
 * bind throw instead of returning a partial binding.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.module.common.R;
import com.youth.banner.Banner;

public final class ActivityArtMakingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Filled from the id title1, not title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView waitText;

  private ActivityArtMakingBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull View bottomView, @NonNull ImageView close, @NonNull TextView desc,
      @NonNull ConstraintLayout layout, @NonNull TextView title,
      @NonNull AppCompatImageView topImage, @NonNull ViewPager2 viewPager,
      @NonNull TextView waitText) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomView = bottomView;
    this.close = close;
    this.desc = desc;
    this.layout = layout;
    this.title = title;
    this.topImage = topImage;
    this.viewPager = viewPager;
    this.waitText = waitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtMakingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of the parent. attachToParent true
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_art_making, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a ConstraintLayout.
   */
  @NonNull
  public static ActivityArtMakingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that on break it names the failed view; only
      // rootView's descendants are searched.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // No lookup here; the root is reused as layout, and its cast runs before the title1 lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The field name and the resource id differ, so searching the layout for title finds
      // nothing.
      id = R.id.title1;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_image;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wait_text;
      TextView waitText = ViewBindings.findChildViewById(rootView, id);
      if (waitText == null) {
        break missingId;
      }

      return new ActivityArtMakingBinding((ConstraintLayout) rootView, banner, bottomView, close,
          desc, layout, title, topImage, viewPager, waitText);
    }
    // The numeric id becomes its package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
