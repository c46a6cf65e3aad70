/*
 * Holds direct references to the avatar and the seven text views of the item_my_team layout, so
 * callers can fill a row without repeated lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind finds each child by ID and stops at the first absent
 * one with a NullPointerException naming it; otherwise it calls the private constructor. The
 * fields are final and set once there, so a binding always points at the same views as the root it
 * was built from.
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

public final class ItemMyTeamBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final AppCompatTextView userMobile;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView userOrder;

  @NonNull
  public final AppCompatTextView userPartner;

  @NonNull
  public final AppCompatTextView userProfit;

  @NonNull
  public final AppCompatTextView userRegisterTime;

  @NonNull
  public final AppCompatTextView userTeamPerson;

  private ItemMyTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView userAvatar, @NonNull AppCompatTextView userMobile,
      @NonNull AppCompatTextView userName, @NonNull AppCompatTextView userOrder,
      @NonNull AppCompatTextView userPartner, @NonNull AppCompatTextView userProfit,
      @NonNull AppCompatTextView userRegisterTime, @NonNull AppCompatTextView userTeamPerson) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
    this.userMobile = userMobile;
    this.userName = userName;
    this.userOrder = userOrder;
    this.userPartner = userPartner;
    this.userProfit = userProfit;
    this.userRegisterTime = userRegisterTime;
    this.userTeamPerson = userTeamPerson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false so the returned View is the layout's own root rather than
    // the parent. The parent, if given, still supplies layout params, and attaching is then done
    // by hand.
    View root = inflater.inflate(R.layout.item_my_team, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTeamBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's ID, and the
    // method returns from inside it only when all eight children are found. Example: if
    // user_avatar and user_mobile resolve but user_name does not, id equals R.id.user_name and the
    // exception names that resource.
    missingId: {
      id = R.id.user_avatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_mobile;
      AppCompatTextView userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_order;
      AppCompatTextView userOrder = ViewBindings.findChildViewById(rootView, id);
      if (userOrder == null) {
        break missingId;
      }

      id = R.id.user_partner;
      AppCompatTextView userPartner = ViewBindings.findChildViewById(rootView, id);
      if (userPartner == null) {
        break missingId;
      }

      id = R.id.user_profit;
      AppCompatTextView userProfit = ViewBindings.findChildViewById(rootView, id);
      if (userProfit == null) {
        break missingId;
      }

      id = R.id.user_register_time;
      AppCompatTextView userRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (userRegisterTime == null) {
        break missingId;
      }

      id = R.id.user_team_person;
      AppCompatTextView userTeamPerson = ViewBindings.findChildViewById(rootView, id);
      if (userTeamPerson == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException here, after all children were found.
      return new ItemMyTeamBinding((ConstraintLayout) rootView, userAvatar, userMobile, userName,
          userOrder, userPartner, userProfit, userRegisterTime, userTeamPerson);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
