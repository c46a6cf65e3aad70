/*
 * Binds the xpopup_makingart_failed layout, whose ConstraintLayout root holds an ImageView and a
 * TextView found by id. Both inflate paths end in bind. bind either returns an instance with both
 * views set or throws, naming the first id it could not find.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupMakingartFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields use the plain platform ImageView and TextView types, so only members of those
   * classes are reachable through them.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView remake;

  private XpopupMakingartFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView remake) {
    this.rootView = rootView;
    this.image = image;
    this.remake = remake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupMakingartFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupMakingartFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; addView then attaches it when
    // asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.xpopup_makingart_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupMakingartFailedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only if image was found; if remake alone is missing, id holds R.id.remake when the
      // block is left.
      id = R.id.remake;
      TextView remake = ViewBindings.findChildViewById(rootView, id);
      if (remake == null) {
        break missingId;
      }

      return new XpopupMakingartFailedBinding((ConstraintLayout) rootView, image, remake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
