/*
 * Binds the guide_down_layout views. inflate loads the layout and delegates to bind, which finds
 * six child views by id, takes the ConstraintLayout root as layout, and builds the binding. A
 * missing child stops bind with a NullPointerException naming the first absent id. A root that is
 * not a ConstraintLayout fails on the cast instead.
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

public final class GuideDownLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View guideBgView;

  @NonNull
  public final TextView guideDesc;

  @NonNull
  public final TextView guideNextStep;

  @NonNull
  public final TextView guideTitle;

  /**
   * Same object as the root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView sanjiaoImage;

  @NonNull
  public final ImageView sanjiaoImageDown;

  private GuideDownLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View guideBgView,
      @NonNull TextView guideDesc, @NonNull TextView guideNextStep, @NonNull TextView guideTitle,
      @NonNull ConstraintLayout layout, @NonNull ImageView sanjiaoImage,
      @NonNull ImageView sanjiaoImageDown) {
    this.rootView = rootView;
    this.guideBgView = guideBgView;
    this.guideDesc = guideDesc;
    this.guideNextStep = guideNextStep;
    this.guideTitle = guideTitle;
    this.layout = layout;
    this.sanjiaoImage = sanjiaoImage;
    this.sanjiaoImageDown = sanjiaoImageDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout, not the parent, comes back for bind. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.guide_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideDownLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // id is set before each lookup, so a break leaves it on the view that was not found.
    missingId: {
      id = R.id.guide_bg_view;
      // Typed as plain View, so a view of any class under this id satisfies the lookup.
      View guideBgView = ViewBindings.findChildViewById(rootView, id);
      if (guideBgView == null) {
        break missingId;
      }

      id = R.id.guide_desc;
      TextView guideDesc = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc == null) {
        break missingId;
      }

      id = R.id.guide_next_step;
      TextView guideNextStep = ViewBindings.findChildViewById(rootView, id);
      if (guideNextStep == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      // This cast does not change id. If it fails, the result is a ClassCastException, not a
      // missing-id message.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.sanjiao_image;
      ImageView sanjiaoImage = ViewBindings.findChildViewById(rootView, id);
      if (sanjiaoImage == null) {
        break missingId;
      }

      id = R.id.sanjiao_image_down;
      ImageView sanjiaoImageDown = ViewBindings.findChildViewById(rootView, id);
      if (sanjiaoImageDown == null) {
        break missingId;
      }

      return new GuideDownLayoutBinding((ConstraintLayout) rootView, guideBgView, guideDesc,
          guideNextStep, guideTitle, layout, sanjiaoImage, sanjiaoImageDown);
    }
    // Reached only through break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
