/*
 * Binds the activity_art layout to typed fields. Either inflate overload builds the tree and
 * passes its root to bind. bind looks up ten child views by id in a fixed order and stops at the
 * first one missing. The constructor then stores those views along with the ConstraintLayout root.
 * The root is stored twice, once as rootView and once as the public layout field, so both point to
 * the same view.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.elvivan.module.common.R;

public final class ActivityArtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView artTitle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView download;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView makeSameArt;

  /**
   * Not looked up by id; bind assigns the root itself here, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView share;

  @NonNull
  public final LabelsView styleLabel;

  @NonNull
  public final TextView styleText;

  @NonNull
  public final TextView tipsLabel;

  @NonNull
  public final TextView tipsText;

  /**
   * Private, so the only way to get an instance is bind, after all lookups succeeded.
   */
  private ActivityArtBinding(@NonNull ConstraintLayout rootView, @NonNull TextView artTitle,
      @NonNull ImageView close, @NonNull TextView download, @NonNull AppCompatImageView image,
      @NonNull TextView makeSameArt, @NonNull ConstraintLayout layout, @NonNull ImageView share,
      @NonNull LabelsView styleLabel, @NonNull TextView styleText, @NonNull TextView tipsLabel,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.artTitle = artTitle;
    this.close = close;
    this.download = download;
    this.image = image;
    this.makeSameArt = makeSameArt;
    this.layout = layout;
    this.share = share;
    this.styleLabel = styleLabel;
    this.styleText = styleText;
    this.tipsLabel = tipsLabel;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root, which bind needs.
    // A parent passed here still sets the root's layout params.
    View root = inflater.inflate(R.layout.activity_art, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first missing id. A root that is not
   * a ConstraintLayout throws ClassCastException at the layout cast, before share is looked up.
   */
  @NonNull
  public static ActivityArtBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // Each lookup first records its id, so a break leaves id holding the failing one; only
      // rootView's descendants are searched.
      id = R.id.art_title;
      TextView artTitle = ViewBindings.findChildViewById(rootView, id);
      if (artTitle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.make_same_art;
      TextView makeSameArt = ViewBindings.findChildViewById(rootView, id);
      if (makeSameArt == null) {
        break missingId;
      }

      // The cast happens partway through the lookups, so a wrong root type fails here even if
      // later views exist.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.style_label;
      LabelsView styleLabel = ViewBindings.findChildViewById(rootView, id);
      if (styleLabel == null) {
        break missingId;
      }

      id = R.id.style_text;
      TextView styleText = ViewBindings.findChildViewById(rootView, id);
      if (styleText == null) {
        break missingId;
      }

      id = R.id.tips_label;
      TextView tipsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipsLabel == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new ActivityArtBinding((ConstraintLayout) rootView, artTitle, close, download, image,
          makeSameArt, layout, share, styleLabel, styleText, tipsLabel, tipsText);
    }
    // Converts the numeric id to its package:type/name string so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
