/*
 * Binds the item_my_team_head layout, whose ConstraintLayout root holds three text views and a
 * RoundImageView. The inflate overloads create the tree and hand its root to bind. bind looks up
 * the four children in the order share_app, team_person, user_avatar, user_name and fails with a
 * NullPointerException on the first one absent; on success all four end up in final public fields.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

import me.charity.core.frame.RoundImageView;

public final class ItemMyTeamHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView shareApp;

  @NonNull
  public final AppCompatTextView teamPerson;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final AppCompatTextView userName;

  private ItemMyTeamHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView shareApp, @NonNull AppCompatTextView teamPerson,
      @NonNull RoundImageView userAvatar, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.shareApp = shareApp;
    this.teamPerson = teamPerson;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTeamHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTeamHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so root is the inflated layout itself; the parent, when non-null, only
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_my_team_head, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTeamHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Lookup order decides which ID is reported when several are absent. If both team_person and
    // user_name are missing, the message names team_person because the block exits there first.
    missingId: {
      id = R.id.share_app;
      AppCompatTextView shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.team_person;
      AppCompatTextView teamPerson = ViewBindings.findChildViewById(rootView, id);
      if (teamPerson == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemMyTeamHeadBinding((ConstraintLayout) rootView, shareApp, teamPerson, userAvatar,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
