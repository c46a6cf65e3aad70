/*
 * Holds typed references to the views of the activity_partner_center layout so that callers don't
 * have to look them up by id again. Either inflate method inflates the layout and passes its root
 * to bind. bind finds each required child by id in a fixed order, stops at the first one that is
 * absent, and reports it by resource name through a NullPointerException. Only when every lookup
 * succeeds does bind call the private constructor, so a returned binding never holds a null view,
 * and getRoot hands back the same root it was built from.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.elvivan.module.common.R;

import me.charity.core.frame.RoundImageView;

/**
 * Declared final with a private constructor, so instances come only from bind, called directly or
 * through inflate.
 */
public final class ActivityPartnerCenterBinding implements ViewBinding {
  /**
   * The view passed to bind itself, not one of its children; it is kept private and exposed only
   * through getRoot, whose return type narrows it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field below is final and is set once by the constructor to the view bind
   * found for the matching id, here R.id.my_profit_layout. Callers can change a view's content but
   * not which view a field refers to.
   */
  @NonNull
  public final ConstraintLayout myProfitLayout;

  @NonNull
  public final AppCompatTextView myProfitTitle;

  @NonNull
  public final ConstraintLayout myTeamLayout;

  @NonNull
  public final AppCompatTextView myTeamTitle;

  @NonNull
  public final AppCompatTextView newlyAddedPersonAll;

  @NonNull
  public final AppCompatTextView newlyAddedPersonAllTitle;

  @NonNull
  public final AppCompatTextView newlyAddedPersonDirect;

  @NonNull
  public final AppCompatTextView newlyAddedPersonDirectTitle;

  @NonNull
  public final AppCompatTextView newlyAddedPersonIndirect;

  @NonNull
  public final AppCompatTextView newlyAddedPersonIndirectTitle;

  @NonNull
  public final AppCompatTextView profitAllAmount;

  @NonNull
  public final AppCompatTextView profitAllTitle;

  /**
   * Typed as LinearLayoutCompat rather than ConstraintLayout to match the type bind asks for under
   * R.id.profit_check_layout. A view of another type under that id throws ClassCastException in
   * bind instead of being reported as missing.
   */
  @NonNull
  public final LinearLayoutCompat profitCheckLayout;

  @NonNull
  public final AppCompatTextView profitSelfPushAmount;

  @NonNull
  public final AppCompatTextView profitSelfPushTitle;

  @NonNull
  public final AppCompatTextView profitTeamAmount;

  @NonNull
  public final AppCompatTextView profitTeamTitle;

  @NonNull
  public final AppCompatImageView promotionImage;

  @NonNull
  public final AppCompatTextView renewVip;

  @NonNull
  public final AppCompatTextView sevenDaysPerson;

  @NonNull
  public final AppCompatTextView sevenDaysProfit;

  @NonNull
  public final AppCompatTextView startWithdrawal;

  @NonNull
  public final LinearLayoutCompat teamCheckLayout;

  @NonNull
  public final AppCompatTextView thirtyDaysPerson;

  @NonNull
  public final AppCompatTextView thirtyDaysProfit;

  /**
   * Comes from the com.hjq.bar library and is looked up under R.id.title_bar like the rest, so the
   * layout must contain it or bind fails.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView todayPerson;

  @NonNull
  public final AppCompatTextView todayProfit;

  /**
   * A RoundImageView from me.charity.core.frame, required under R.id.user_avatar; the layout must
   * declare this exact type there.
   */
  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final AppCompatTextView userEquityCode;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView userVipLogo;

  @NonNull
  public final AppCompatTextView vipEndTime;

  @NonNull
  public final AppCompatTextView withdrawalAmount;

  @NonNull
  public final AppCompatImageView withdrawalInfoImage;

  @NonNull
  public final AppCompatTextView yesterdayPerson;

  @NonNull
  public final AppCompatTextView yesterdayProfit;

  /**
   * Does no checks of its own and only stores what it is given, so the non-null guarantee on the
   * fields rests on bind, its only caller in this class.
   */
  private ActivityPartnerCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout myProfitLayout, @NonNull AppCompatTextView myProfitTitle,
      @NonNull ConstraintLayout myTeamLayout, @NonNull AppCompatTextView myTeamTitle,
      @NonNull AppCompatTextView newlyAddedPersonAll,
      @NonNull AppCompatTextView newlyAddedPersonAllTitle,
      @NonNull AppCompatTextView newlyAddedPersonDirect,
      @NonNull AppCompatTextView newlyAddedPersonDirectTitle,
      @NonNull AppCompatTextView newlyAddedPersonIndirect,
      @NonNull AppCompatTextView newlyAddedPersonIndirectTitle,
      @NonNull AppCompatTextView profitAllAmount, @NonNull AppCompatTextView profitAllTitle,
      @NonNull LinearLayoutCompat profitCheckLayout,
      @NonNull AppCompatTextView profitSelfPushAmount,
      @NonNull AppCompatTextView profitSelfPushTitle, @NonNull AppCompatTextView profitTeamAmount,
      @NonNull AppCompatTextView profitTeamTitle, @NonNull AppCompatImageView promotionImage,
      @NonNull AppCompatTextView renewVip, @NonNull AppCompatTextView sevenDaysPerson,
      @NonNull AppCompatTextView sevenDaysProfit, @NonNull AppCompatTextView startWithdrawal,
      @NonNull LinearLayoutCompat teamCheckLayout, @NonNull AppCompatTextView thirtyDaysPerson,
      @NonNull AppCompatTextView thirtyDaysProfit, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView todayPerson, @NonNull AppCompatTextView todayProfit,
      @NonNull RoundImageView userAvatar, @NonNull AppCompatTextView userEquityCode,
      @NonNull AppCompatTextView userName, @NonNull AppCompatTextView userVipLogo,
      @NonNull AppCompatTextView vipEndTime, @NonNull AppCompatTextView withdrawalAmount,
      @NonNull AppCompatImageView withdrawalInfoImage, @NonNull AppCompatTextView yesterdayPerson,
      @NonNull AppCompatTextView yesterdayProfit) {
    this.rootView = rootView;
    this.myProfitLayout = myProfitLayout;
    this.myProfitTitle = myProfitTitle;
    this.myTeamLayout = myTeamLayout;
    this.myTeamTitle = myTeamTitle;
    this.newlyAddedPersonAll = newlyAddedPersonAll;
    this.newlyAddedPersonAllTitle = newlyAddedPersonAllTitle;
    this.newlyAddedPersonDirect = newlyAddedPersonDirect;
    this.newlyAddedPersonDirectTitle = newlyAddedPersonDirectTitle;
    this.newlyAddedPersonIndirect = newlyAddedPersonIndirect;
    this.newlyAddedPersonIndirectTitle = newlyAddedPersonIndirectTitle;
    this.profitAllAmount = profitAllAmount;
    this.profitAllTitle = profitAllTitle;
    this.profitCheckLayout = profitCheckLayout;
    this.profitSelfPushAmount = profitSelfPushAmount;
    this.profitSelfPushTitle = profitSelfPushTitle;
    this.profitTeamAmount = profitTeamAmount;
    this.profitTeamTitle = profitTeamTitle;
    this.promotionImage = promotionImage;
    this.renewVip = renewVip;
    this.sevenDaysPerson = sevenDaysPerson;
    this.sevenDaysProfit = sevenDaysProfit;
    this.startWithdrawal = startWithdrawal;
    this.teamCheckLayout = teamCheckLayout;
    this.thirtyDaysPerson = thirtyDaysPerson;
    this.thirtyDaysProfit = thirtyDaysProfit;
    this.titleBar = titleBar;
    this.todayPerson = todayPerson;
    this.todayProfit = todayProfit;
    this.userAvatar = userAvatar;
    this.userEquityCode = userEquityCode;
    this.userName = userName;
    this.userVipLogo = userVipLogo;
    this.vipEndTime = vipEndTime;
    this.withdrawalAmount = withdrawalAmount;
    this.withdrawalInfoImage = withdrawalInfoImage;
    this.yesterdayPerson = yesterdayPerson;
    this.yesterdayProfit = yesterdayProfit;
  }

  /**
   * Returns the same root instance on every call, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPartnerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. A non-null
    // parent still supplies layout params. Passing true would make the inflater return the parent
    // instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_partner_center, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a child is missing the exception is thrown while the root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, not just one from inflate. rootView must
   * itself be a ConstraintLayout because of the cast before the return.
   */
  @NonNull
  public static ActivityPartnerCenterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the return. Control then
    // reaches the error path with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only that one view is
      // reported. For example, with both today_person and user_name absent, the message names
      // today_person because it is checked first.
      id = R.id.my_profit_layout;
      ConstraintLayout myProfitLayout = ViewBindings.findChildViewById(rootView, id);
      if (myProfitLayout == null) {
        break missingId;
      }

      id = R.id.my_profit_title;
      AppCompatTextView myProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (myProfitTitle == null) {
        break missingId;
      }

      id = R.id.my_team_layout;
      ConstraintLayout myTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTeamLayout == null) {
        break missingId;
      }

      id = R.id.my_team_title;
      AppCompatTextView myTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTeamTitle == null) {
        break missingId;
      }

      id = R.id.newly_added_person_all;
      AppCompatTextView newlyAddedPersonAll = ViewBindings.findChildViewById(rootView, id);
      if (newlyAddedPersonAll == null) {
        break missingId;
      }

      id = R.id.newly_added_person_all_title;
      AppCompatTextView newlyAddedPersonAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (newlyAddedPersonAllTitle == null) {
        break missingId;
      }

      id = R.id.newly_added_person_direct;
      AppCompatTextView newlyAddedPersonDirect = ViewBindings.findChildViewById(rootView, id);
      if (newlyAddedPersonDirect == null) {
        break missingId;
      }

      id = R.id.newly_added_person_direct_title;
      AppCompatTextView newlyAddedPersonDirectTitle = ViewBindings.findChildViewById(rootView, id);
      if (newlyAddedPersonDirectTitle == null) {
        break missingId;
      }

      id = R.id.newly_added_person_indirect;
      AppCompatTextView newlyAddedPersonIndirect = ViewBindings.findChildViewById(rootView, id);
      if (newlyAddedPersonIndirect == null) {
        break missingId;
      }

      id = R.id.newly_added_person_indirect_title;
      AppCompatTextView newlyAddedPersonIndirectTitle = ViewBindings.findChildViewById(rootView, id);
      if (newlyAddedPersonIndirectTitle == null) {
        break missingId;
      }

      id = R.id.profit_all_amount;
      AppCompatTextView profitAllAmount = ViewBindings.findChildViewById(rootView, id);
      if (profitAllAmount == null) {
        break missingId;
      }

      id = R.id.profit_all_title;
      AppCompatTextView profitAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (profitAllTitle == null) {
        break missingId;
      }

      // Here the requested type is LinearLayoutCompat. findChildViewById is generic, so the type
      // comes from the local variable it is assigned to.
      id = R.id.profit_check_layout;
      LinearLayoutCompat profitCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (profitCheckLayout == null) {
        break missingId;
      }

      id = R.id.profit_self_push_amount;
      AppCompatTextView profitSelfPushAmount = ViewBindings.findChildViewById(rootView, id);
      if (profitSelfPushAmount == null) {
        break missingId;
      }

      id = R.id.profit_self_push_title;
      AppCompatTextView profitSelfPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (profitSelfPushTitle == null) {
        break missingId;
      }

      id = R.id.profit_team_amount;
      AppCompatTextView profitTeamAmount = ViewBindings.findChildViewById(rootView, id);
      if (profitTeamAmount == null) {
        break missingId;
      }

      id = R.id.profit_team_title;
      AppCompatTextView profitTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (profitTeamTitle == null) {
        break missingId;
      }

      id = R.id.promotion_image;
      AppCompatImageView promotionImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionImage == null) {
        break missingId;
      }

      id = R.id.renew_vip;
      AppCompatTextView renewVip = ViewBindings.findChildViewById(rootView, id);
      if (renewVip == null) {
        break missingId;
      }

      id = R.id.seven_days_person;
      AppCompatTextView sevenDaysPerson = ViewBindings.findChildViewById(rootView, id);
      if (sevenDaysPerson == null) {
        break missingId;
      }

      id = R.id.seven_days_profit;
      AppCompatTextView sevenDaysProfit = ViewBindings.findChildViewById(rootView, id);
      if (sevenDaysProfit == null) {
        break missingId;
      }

      id = R.id.start_withdrawal;
      AppCompatTextView startWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (startWithdrawal == null) {
        break missingId;
      }

      // Same LinearLayoutCompat type as profit_check_layout; both of these views must be that type
      // for bind to succeed.
      id = R.id.team_check_layout;
      LinearLayoutCompat teamCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamCheckLayout == null) {
        break missingId;
      }

      id = R.id.thirty_days_person;
      AppCompatTextView thirtyDaysPerson = ViewBindings.findChildViewById(rootView, id);
      if (thirtyDaysPerson == null) {
        break missingId;
      }

      id = R.id.thirty_days_profit;
      AppCompatTextView thirtyDaysProfit = ViewBindings.findChildViewById(rootView, id);
      if (thirtyDaysProfit == null) {
        break missingId;
      }

      // Views from outside the platform, such as this TitleBar and the RoundImageView below, go
      // through the same null check as the rest.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.today_person;
      AppCompatTextView todayPerson = ViewBindings.findChildViewById(rootView, id);
      if (todayPerson == null) {
        break missingId;
      }

      id = R.id.today_profit;
      AppCompatTextView todayProfit = ViewBindings.findChildViewById(rootView, id);
      if (todayProfit == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_equity_code;
      AppCompatTextView userEquityCode = ViewBindings.findChildViewById(rootView, id);
      if (userEquityCode == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_vip_logo;
      AppCompatTextView userVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (userVipLogo == null) {
        break missingId;
      }

      id = R.id.vip_end_time;
      AppCompatTextView vipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (vipEndTime == null) {
        break missingId;
      }

      id = R.id.withdrawal_amount;
      AppCompatTextView withdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAmount == null) {
        break missingId;
      }

      id = R.id.withdrawal_info_image;
      AppCompatImageView withdrawalInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalInfoImage == null) {
        break missingId;
      }

      id = R.id.yesterday_person;
      AppCompatTextView yesterdayPerson = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayPerson == null) {
        break missingId;
      }

      // The last required lookup; getting past it means all children were found and the
      // constructor can run.
      id = R.id.yesterday_profit;
      AppCompatTextView yesterdayProfit = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayProfit == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, after every child lookup has already passed.
      return new ActivityPartnerCenterBinding((ConstraintLayout) rootView, myProfitLayout,
          myProfitTitle, myTeamLayout, myTeamTitle, newlyAddedPersonAll, newlyAddedPersonAllTitle,
          newlyAddedPersonDirect, newlyAddedPersonDirectTitle, newlyAddedPersonIndirect,
          newlyAddedPersonIndirectTitle, profitAllAmount, profitAllTitle, profitCheckLayout,
          profitSelfPushAmount, profitSelfPushTitle, profitTeamAmount, profitTeamTitle,
          promotionImage, renewVip, sevenDaysPerson, sevenDaysProfit, startWithdrawal,
          teamCheckLayout, thirtyDaysPerson, thirtyDaysProfit, titleBar, todayPerson, todayProfit,
          userAvatar, userEquityCode, userName, userVipLogo, vipEndTime, withdrawalAmount,
          withdrawalInfoImage, yesterdayPerson, yesterdayProfit);
    }
    // Reached only through a break, so id is always the failed one. getResourceName returns a name
    // in package:type/entry form, so a missing user_avatar gives a message ending in
    // :id/user_avatar. The local variable reuses the label's name, which Java allows because
    // labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a complete binding or an exception,
    // never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
