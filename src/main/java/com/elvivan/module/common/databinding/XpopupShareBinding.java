/*
 * Gives typed access to the views of the xpopup_share layout. Each inflate method builds the view
 * tree and passes it to bind, which can also be called alone on an existing tree. bind looks up
 * every required child and calls the private constructor only when all are found, so no field of a
 * returned instance is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView shareFriendsCircle;

  /**
   * Not looked up by ID: bind stores the root view itself here, so shareQq and getRoot() are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout shareQq;

  @NonNull
  public final AppCompatTextView shareTitle;

  @NonNull
  public final AppCompatTextView shareWeChat;

  @NonNull
  public final AppCompatImageView xpopupClose;

  private XpopupShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView shareFriendsCircle, @NonNull ConstraintLayout shareQq,
      @NonNull AppCompatTextView shareTitle, @NonNull AppCompatTextView shareWeChat,
      @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.shareFriendsCircle = shareFriendsCircle;
    this.shareQq = shareQq;
    this.shareTitle = shareTitle;
    this.shareWeChat = shareWeChat;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so root stays the layout's own top view; parent only supplies
    // layout parameters until the addView below.
    View root = inflater.inflate(R.layout.xpopup_share, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupShareBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing ID in the order
    // share_friends_circle, share_title, share_we_chat, xpopup_close.
    missingId: {
      id = R.id.share_friends_circle;
      AppCompatTextView shareFriendsCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareFriendsCircle == null) {
        break missingId;
      }

      ConstraintLayout shareQq = (ConstraintLayout) rootView;

      id = R.id.share_title;
      AppCompatTextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.share_we_chat;
      AppCompatTextView shareWeChat = ViewBindings.findChildViewById(rootView, id);
      if (shareWeChat == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      return new XpopupShareBinding((ConstraintLayout) rootView, shareFriendsCircle, shareQq,
          shareTitle, shareWeChat, xpopupClose);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
