/*
 * Gives typed access to the seven views of the activity_main layout, among them a FrameLayout
 * container, image views and text views. The inflate overloads inflate that layout and pass its
 * root to bind. bind looks up each required id in order and either returns a fully filled object
 * or throws a NullPointerException naming the first id that is missing.
 */
package com.elvivan.aipaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.aipaint.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatTextView mainPage;

  @NonNull
  public final AppCompatImageView makeImage;

  @NonNull
  public final AppCompatTextView minePage;

  @NonNull
  public final TextView noDevice;

  @NonNull
  public final ImageView tabBg;

  @NonNull
  public final TextView token;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull AppCompatTextView mainPage,
      @NonNull AppCompatImageView makeImage, @NonNull AppCompatTextView minePage,
      @NonNull TextView noDevice, @NonNull ImageView tabBg, @NonNull TextView token) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.mainPage = mainPage;
    this.makeImage = makeImage;
    this.minePage = minePage;
    this.noDevice = noDevice;
    this.tabBg = tabBg;
    this.token = token;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is passed, so the parent only supplies layout
    // params. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below leaves id set to the lookup that failed and skips the return.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_page;
      AppCompatTextView mainPage = ViewBindings.findChildViewById(rootView, id);
      if (mainPage == null) {
        break missingId;
      }

      id = R.id.make_image;
      AppCompatImageView makeImage = ViewBindings.findChildViewById(rootView, id);
      if (makeImage == null) {
        break missingId;
      }

      id = R.id.mine_page;
      AppCompatTextView minePage = ViewBindings.findChildViewById(rootView, id);
      if (minePage == null) {
        break missingId;
      }

      // The id is nodevice while the field is noDevice, so a failure at this step reports the name
      // nodevice.
      id = R.id.nodevice;
      TextView noDevice = ViewBindings.findChildViewById(rootView, id);
      if (noDevice == null) {
        break missingId;
      }

      id = R.id.tab_bg;
      ImageView tabBg = ViewBindings.findChildViewById(rootView, id);
      if (tabBg == null) {
        break missingId;
      }

      id = R.id.token;
      TextView token = ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind also needs the passed root to be of that
      // type or it throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, fragmentContainer, mainPage,
          makeImage, minePage, noDevice, tabBg, token);
    }
    // getResourceName gives the package-qualified name, for example com.elvivan.aipaint:id/tab_bg
    // when tab_bg was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
