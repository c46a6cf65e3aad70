/*
 * Binds the hot_splash_activity layout, a ConstraintLayout root holding ad_container_view and
 * ad_layout, to two typed fields. inflate builds the tree, and bind requires both ids. It throws
 * NullPointerException for whichever is found missing first, checking ad_container_view before
 * ad_layout.
 */
package com.elvivan.aipaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.aipaint.R;

public final class HotSplashActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayoutCompat container; the binding only references it, and anything placed inside is
   * added by the binding's user.
   */
  @NonNull
  public final LinearLayoutCompat adContainerView;

  /**
   * A ConstraintLayout found among the root's descendants, so it is a different object from the
   * one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout adLayout;

  private HotSplashActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat adContainerView, @NonNull ConstraintLayout adLayout) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotSplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets this layout's root; the parent, if given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.hot_splash_activity, parent, false);
    // attachToParent true needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotSplashActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_container_view;
      LinearLayoutCompat adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the outer element is not a ConstraintLayout.
      return new HotSplashActivityBinding((ConstraintLayout) rootView, adContainerView, adLayout);
    }
    // Gives the full name, for example com.elvivan.aipaint:id/ad_layout when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
