/*
 * Binds the activity_equity_code_center layout: an image view, an edit text and a text view under
 * a ConstraintLayout root. Both inflate overloads create the tree and delegate to bind. bind looks
 * up the three views in a fixed order and hands them to the private constructor. Any missing view
 * makes bind throw, naming that view, so a returned binding holds all three views.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class ActivityEquityCodeCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView equityCodeBanner;

  @NonNull
  public final AppCompatEditText equityInput;

  @NonNull
  public final AppCompatTextView openEquity;

  /**
   * Private, so bind is the only factory and runs only after every lookup passed.
   */
  private ActivityEquityCodeCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView equityCodeBanner, @NonNull AppCompatEditText equityInput,
      @NonNull AppCompatTextView openEquity) {
    this.rootView = rootView;
    this.equityCodeBanner = equityCodeBanner;
    this.equityInput = equityInput;
    this.openEquity = openEquity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquityCodeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquityCodeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root for bind, and the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_equity_code_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing id, or ClassCastException if rootView is not
   * a ConstraintLayout.
   */
  @NonNull
  public static ActivityEquityCodeCenterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // Each lookup first stores its id so that, after a break, id names the view not found among
      // rootView's descendants.
      id = R.id.equity_code_banner;
      AppCompatImageView equityCodeBanner = ViewBindings.findChildViewById(rootView, id);
      if (equityCodeBanner == null) {
        break missingId;
      }

      id = R.id.equity_input;
      AppCompatEditText equityInput = ViewBindings.findChildViewById(rootView, id);
      if (equityInput == null) {
        break missingId;
      }

      id = R.id.open_equity;
      AppCompatTextView openEquity = ViewBindings.findChildViewById(rootView, id);
      if (openEquity == null) {
        break missingId;
      }

      return new ActivityEquityCodeCenterBinding((ConstraintLayout) rootView, equityCodeBanner,
          equityInput, openEquity);
    }
    // getResourceName maps the numeric id to package:type/name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
