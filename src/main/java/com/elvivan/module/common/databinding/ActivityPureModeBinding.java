/*
 * Binds the activity_pure_mode layout, whose root is a LinearLayoutCompat, to its two text views.
 * inflate creates the tree detached and passes the root to bind. bind requires both children by id
 * and throws a NullPointerException naming the first one that is missing, and getRoot then returns
 * that same root.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class ActivityPureModeBinding implements ViewBinding {
  /**
   * Unlike the other two bindings, this root is a LinearLayoutCompat, so getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView adSwitch;

  @NonNull
  public final AppCompatTextView noticePush;

  private ActivityPureModeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView adSwitch, @NonNull AppCompatTextView noticePush) {
    this.rootView = rootView;
    this.adSwitch = adSwitch;
    this.noticePush = noticePush;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPureModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPureModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pure_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPureModeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // ad_switch is checked before notice_push, so if both are absent the message names
      // ad_switch.
      id = R.id.ad_switch;
      AppCompatTextView adSwitch = ViewBindings.findChildViewById(rootView, id);
      if (adSwitch == null) {
        break missingId;
      }

      id = R.id.notice_push;
      AppCompatTextView noticePush = ViewBindings.findChildViewById(rootView, id);
      if (noticePush == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat throws ClassCastException here, after
      // both lookups have succeeded.
      return new ActivityPureModeBinding((LinearLayoutCompat) rootView, adSwitch, noticePush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
