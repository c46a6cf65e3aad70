/*
 * Holds typed references to the views of the item_my_work layout so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * finds each required child by id and builds the binding through the private constructor; if a
 * child is missing, it throws a NullPointerException naming that id instead.
 */
package com.elvivan.aipaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.aipaint.R;

import me.charity.core.frame.RoundImageView;

public final class ItemMyWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemCheckbox;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View maskView;

  @NonNull
  public final RoundImageView workImage;

  @NonNull
  public final AppCompatTextView workSubTitle;

  @NonNull
  public final AppCompatTextView workTitle;

  /**
   * Only bind calls this, and only after every child lookup has succeeded, so none of the fields
   * can end up null.
   */
  private ItemMyWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemCheckbox, @NonNull ConstraintLayout itemLayout,
      @NonNull View maskView, @NonNull RoundImageView workImage,
      @NonNull AppCompatTextView workSubTitle, @NonNull AppCompatTextView workTitle) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
    this.itemLayout = itemLayout;
    this.maskView = maskView;
    this.workImage = workImage;
    this.workSubTitle = workSubTitle;
    this.workTitle = workTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the XML root are not applied until the view is
    // added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards if asked, so bind receives the same
    // root object in both cases.
    View root = inflater.inflate(R.layout.item_my_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorkBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.item_checkbox;
      ConstraintLayout itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      // itemLayout needs no lookup because it is the root view itself, cast to ConstraintLayout,
      // so the layout's root must be one.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.work_image;
      RoundImageView workImage = ViewBindings.findChildViewById(rootView, id);
      if (workImage == null) {
        break missingId;
      }

      id = R.id.work_sub_title;
      AppCompatTextView workSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (workSubTitle == null) {
        break missingId;
      }

      id = R.id.work_title;
      AppCompatTextView workTitle = ViewBindings.findChildViewById(rootView, id);
      if (workTitle == null) {
        break missingId;
      }

      return new ItemMyWorkBinding((ConstraintLayout) rootView, itemCheckbox, itemLayout, maskView,
          workImage, workSubTitle, workTitle);
    }
    // id still holds the last id assigned before the break, so the message names the first child
    // not found. For example, with item_checkbox present but mask_view absent, it reports
    // mask_view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
