/*
 * Gives typed access to the five child views of the xpopup_unlock_vip layout, including the
 * module's VideoView widget, plus its ConstraintLayout root. Inflation through either inflate
 * method ends in bind, which resolves the children one by one and constructs the holder only after
 * all of them are found.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;
import com.elvivan.module.common.widget.video.VideoView;

public final class XpopupUnlockVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final AppCompatTextView quickPlay;

  @NonNull
  public final AppCompatTextView unlock;

  @NonNull
  public final VideoView videoView;

  private XpopupUnlockVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imageBg, @NonNull AppCompatTextView quickPlay,
      @NonNull AppCompatTextView unlock, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.close = close;
    this.imageBg = imageBg;
    this.quickPlay = quickPlay;
    this.unlock = unlock;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupUnlockVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add getRoot() to a container itself, and layout parameters
    // declared on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupUnlockVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_unlock_vip, parent, false);
    // Requires a non-null parent when true; the view is attached only after inflation, so the
    // returned binding still wraps the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupUnlockVipBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still holding its ID; lookups run close,
    // image_bg, quick_play, unlock, videoView, so only the first absent one is reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.quick_play;
      AppCompatTextView quickPlay = ViewBindings.findChildViewById(rootView, id);
      if (quickPlay == null) {
        break missingId;
      }

      id = R.id.unlock;
      AppCompatTextView unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The generic lookup casts to VideoView at this assignment, so a view with this ID of
      // another type throws ClassCastException instead of returning null.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new XpopupUnlockVipBinding((ConstraintLayout) rootView, close, imageBg, quickPlay,
          unlock, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
