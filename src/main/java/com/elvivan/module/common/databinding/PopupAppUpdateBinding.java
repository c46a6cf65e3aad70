/*
 * Holds references to every named view of the popup_app_update layout: a Group, three text views,
 * three image views and a NumberProgressBar inside a ConstraintLayout root. Either inflate
 * overload ends in bind, which runs eight ID lookups in a fixed order. bind throws a
 * NullPointerException naming the first view not found. A successful bind stores all views in
 * final public fields, so callers use them directly without further lookups, and the binding stays
 * tied to the root it came from.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

import me.charity.core.frame.NumberProgressBar;

public final class PopupAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is itself a child view with an ID, so it is looked up like the others
   * even though it draws nothing of its own.
   */
  @NonNull
  public final Group groupStartUpdate;

  @NonNull
  public final AppCompatImageView startUpdate;

  @NonNull
  public final AppCompatTextView startUpdateText;

  @NonNull
  public final AppCompatTextView updateContent;

  @NonNull
  public final AppCompatImageView updateImage;

  /**
   * Typed as NumberProgressBar; if the view with this ID in the layout is of another class,
   * assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final NumberProgressBar updateProgress;

  @NonNull
  public final AppCompatTextView updateVersionName;

  @NonNull
  public final AppCompatImageView xpopupClose;

  private PopupAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupStartUpdate, @NonNull AppCompatImageView startUpdate,
      @NonNull AppCompatTextView startUpdateText, @NonNull AppCompatTextView updateContent,
      @NonNull AppCompatImageView updateImage, @NonNull NumberProgressBar updateProgress,
      @NonNull AppCompatTextView updateVersionName, @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.groupStartUpdate = groupStartUpdate;
    this.startUpdate = startUpdate;
    this.startUpdateText = startUpdateText;
    this.updateContent = updateContent;
    this.updateImage = updateImage;
    this.updateProgress = updateProgress;
    this.updateVersionName = updateVersionName;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds without a parent, so root-level layout params from the XML are not applied; the
    // caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned View as this layout's root; addView then attaches it when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAppUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Order matters for the message. If start_update and xpopup_close are both missing, id is left
    // at R.id.start_update and only that name is reported.
    missingId: {
      id = R.id.group_start_update;
      Group groupStartUpdate = ViewBindings.findChildViewById(rootView, id);
      if (groupStartUpdate == null) {
        break missingId;
      }

      id = R.id.start_update;
      AppCompatImageView startUpdate = ViewBindings.findChildViewById(rootView, id);
      if (startUpdate == null) {
        break missingId;
      }

      id = R.id.start_update_text;
      AppCompatTextView startUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (startUpdateText == null) {
        break missingId;
      }

      id = R.id.update_content;
      AppCompatTextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_image;
      AppCompatImageView updateImage = ViewBindings.findChildViewById(rootView, id);
      if (updateImage == null) {
        break missingId;
      }

      id = R.id.update_progress;
      NumberProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.update_version_name;
      AppCompatTextView updateVersionName = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionName == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException for
      // any root that is not a ConstraintLayout.
      return new PopupAppUpdateBinding((ConstraintLayout) rootView, groupStartUpdate, startUpdate,
          startUpdateText, updateContent, updateImage, updateProgress, updateVersionName,
          xpopupClose);
    }
    // getResourceName expands the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
