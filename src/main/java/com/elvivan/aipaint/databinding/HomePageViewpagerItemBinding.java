/*
 * Binds the home_page_viewpager_item layout to four fields over a ConstraintLayout root: author,
 * bottomView, image and title. inflate creates the view tree and passes its root to bind, which
 * looks each id up in turn. It either builds the binding or throws NullPointerException for the
 * first id not found. Field names and types match HomeListviewItemBinding, but the views come from
 * this layout's own XML.
 */
package com.elvivan.aipaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.aipaint.R;

public final class HomePageViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  /**
   * A plain View type, so any view class declared under bottom_view fits.
   */
  @NonNull
  public final View bottomView;

  /**
   * ImageFilterView supports rounding and colour adjustments on top of a normal image view.
   */
  @NonNull
  public final ImageFilterView image;

  /**
   * A TextView rather than an AppCompat type, so any TextView subclass the layout declares here
   * fits.
   */
  @NonNull
  public final TextView title;

  private HomePageViewpagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView author, @NonNull View bottomView, @NonNull ImageFilterView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.bottomView = bottomView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root, not the parent, reaches bind; the parent only shapes the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.home_page_viewpager_item, parent, false);
    // A null parent with attachToParent true would fail on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageViewpagerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are tried author, bottom_view, image, title; if image and title are both absent, the
      // error names image.
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's outer element is not a ConstraintLayout.
      return new HomePageViewpagerItemBinding((ConstraintLayout) rootView, author, bottomView,
          image, title);
    }
    // The message gives the full name, for example "com.elvivan.aipaint:id/author".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
