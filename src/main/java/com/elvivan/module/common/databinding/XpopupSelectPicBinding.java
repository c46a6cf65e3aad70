/*
 * Binds the xpopup_select_pic layout, a ConstraintLayout holding three platform TextView children
 * found by the ids select_photo, take_photo and title. inflate builds the tree and passes its root
 * to bind. bind returns an instance only when all three are present and otherwise throws, naming
 * the first absent id.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupSelectPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView selectPhoto;

  @NonNull
  public final TextView takePhoto;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all three views non-null.
   */
  private XpopupSelectPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView selectPhoto, @NonNull TextView takePhoto, @NonNull TextView title) {
    this.rootView = rootView;
    this.selectPhoto = selectPhoto;
    this.takePhoto = takePhoto;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupSelectPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent; addView attaches it afterward and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xpopup_select_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupSelectPicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.select_photo;
      TextView selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.take_photo;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // With select_photo and take_photo found but title missing, the break leaves id as
      // R.id.title, and the message built below names that id.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new XpopupSelectPicBinding((ConstraintLayout) rootView, selectPhoto, takePhoto, title);
    }
    // Only the break path reaches here, so id is always one of the three ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
