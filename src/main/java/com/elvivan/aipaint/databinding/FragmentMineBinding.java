/*
 * Maps the fragment_mine layout onto typed fields. inflate builds the view tree and hands its root
 * to bind. bind finds each of the twenty-six required child views by id and, only when every one
 * is present, passes them with the root to the private constructor. The fields are then fixed
 * references that callers use instead of repeated findViewById calls. A missing id stops binding
 * with a NullPointerException naming that id, so every FragmentMineBinding object carries a full
 * set of views. getRoot returns the outer ConstraintLayout, which is the view callers attach or
 * display.
 */
package com.elvivan.aipaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.elvivan.aipaint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.charity.core.frame.RoundImageView;
import me.charity.core.frame.XRecyclerView;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing this
 * layout's fields.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView contactService;

  @NonNull
  public final AppCompatTextView delMyWork;

  @NonNull
  public final AppCompatTextView equityCodeCenter;

  @NonNull
  public final AppCompatTextView exitEditMode;

  @NonNull
  public final AppCompatTextView manageWorks;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final AppCompatImageView mineImage;

  @NonNull
  public final AppCompatImageView mineMemberCenterImage;

  /**
   * An AppCompatImageView, so it takes drawables rather than text, whatever its name suggests.
   */
  @NonNull
  public final AppCompatImageView mineMemberCenterTitle;

  @NonNull
  public final AppCompatTextView mineMemberEndTime;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of every view it references in the layout.
   */
  @NonNull
  public final Group myWorkEditGroup;

  @NonNull
  public final AppCompatTextView myWorkTitle;

  @NonNull
  public final AppCompatImageView myWorkTitleDivider;

  /**
   * A Group like myWorkEditGroup, but with its own set of referenced views as declared in the
   * layout.
   */
  @NonNull
  public final Group myWorkTitleGroup;

  @NonNull
  public final AppCompatTextView partnerRecruitment;

  /**
   * Declared as XRecyclerView, so the element with this id in the layout must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView setUp;

  /**
   * Refresh container from the SmartRefresh library; this binding only holds the reference, and
   * any refresh listeners must be set by its users.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView startMemberCenter;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView touristLogin;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final AppCompatTextView userEquityCode;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView userVipNameplate;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatTextView contactService,
      @NonNull AppCompatTextView delMyWork, @NonNull AppCompatTextView equityCodeCenter,
      @NonNull AppCompatTextView exitEditMode, @NonNull AppCompatTextView manageWorks,
      @NonNull ConstraintLayout menuLayout, @NonNull AppCompatImageView mineImage,
      @NonNull AppCompatImageView mineMemberCenterImage,
      @NonNull AppCompatImageView mineMemberCenterTitle,
      @NonNull AppCompatTextView mineMemberEndTime, @NonNull Group myWorkEditGroup,
      @NonNull AppCompatTextView myWorkTitle, @NonNull AppCompatImageView myWorkTitleDivider,
      @NonNull Group myWorkTitleGroup, @NonNull AppCompatTextView partnerRecruitment,
      @NonNull XRecyclerView recyclerView, @NonNull AppCompatTextView setUp,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView startMemberCenter, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView touristLogin, @NonNull RoundImageView userAvatar,
      @NonNull AppCompatTextView userEquityCode, @NonNull AppCompatTextView userName,
      @NonNull AppCompatTextView userVipNameplate) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contactService = contactService;
    this.delMyWork = delMyWork;
    this.equityCodeCenter = equityCodeCenter;
    this.exitEditMode = exitEditMode;
    this.manageWorks = manageWorks;
    this.menuLayout = menuLayout;
    this.mineImage = mineImage;
    this.mineMemberCenterImage = mineMemberCenterImage;
    this.mineMemberCenterTitle = mineMemberCenterTitle;
    this.mineMemberEndTime = mineMemberEndTime;
    this.myWorkEditGroup = myWorkEditGroup;
    this.myWorkTitle = myWorkTitle;
    this.myWorkTitleDivider = myWorkTitleDivider;
    this.myWorkTitleGroup = myWorkTitleGroup;
    this.partnerRecruitment = partnerRecruitment;
    this.recyclerView = recyclerView;
    this.setUp = setUp;
    this.smartRefreshLayout = smartRefreshLayout;
    this.startMemberCenter = startMemberCenter;
    this.titleBar = titleBar;
    this.touristLogin = touristLogin;
    this.userAvatar = userAvatar;
    this.userEquityCode = userEquityCode;
    this.userName = userName;
    this.userVipNameplate = userVipNameplate;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_width and layout_height attributes are not
   * turned into LayoutParams; the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false even when a parent is given. With true, LayoutInflater would return the
    // parent instead of the new root, and bind would then search the wrong tree. The parent here
    // only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree is checked at once, so a layout that no longer matches these fields fails here
    // rather than on first use of a field.
    return bind(root);
  }

  /**
   * Can also wrap a fragment_mine tree inflated elsewhere; each call returns a new binding, and
   * rootView must itself be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in the order written, which is alphabetical by id name. With both
      // app_bar_layout and user_name missing, the error names app_bar_layout.
      id = R.id.app_bar_layout;
      // findChildViewById returns null when no descendant has the id. If a view of another class
      // has this id, the implicit cast on assignment throws ClassCastException instead of the
      // missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contact_service;
      AppCompatTextView contactService = ViewBindings.findChildViewById(rootView, id);
      if (contactService == null) {
        break missingId;
      }

      id = R.id.del_my_work;
      AppCompatTextView delMyWork = ViewBindings.findChildViewById(rootView, id);
      if (delMyWork == null) {
        break missingId;
      }

      id = R.id.equity_code_center;
      AppCompatTextView equityCodeCenter = ViewBindings.findChildViewById(rootView, id);
      if (equityCodeCenter == null) {
        break missingId;
      }

      id = R.id.exit_edit_mode;
      AppCompatTextView exitEditMode = ViewBindings.findChildViewById(rootView, id);
      if (exitEditMode == null) {
        break missingId;
      }

      id = R.id.manage_works;
      AppCompatTextView manageWorks = ViewBindings.findChildViewById(rootView, id);
      if (manageWorks == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.mine_image;
      AppCompatImageView mineImage = ViewBindings.findChildViewById(rootView, id);
      if (mineImage == null) {
        break missingId;
      }

      id = R.id.mine_member_center_image;
      AppCompatImageView mineMemberCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (mineMemberCenterImage == null) {
        break missingId;
      }

      id = R.id.mine_member_center_title;
      AppCompatImageView mineMemberCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineMemberCenterTitle == null) {
        break missingId;
      }

      id = R.id.mine_member_end_time;
      AppCompatTextView mineMemberEndTime = ViewBindings.findChildViewById(rootView, id);
      if (mineMemberEndTime == null) {
        break missingId;
      }

      id = R.id.my_work_edit_group;
      Group myWorkEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (myWorkEditGroup == null) {
        break missingId;
      }

      id = R.id.my_work_title;
      AppCompatTextView myWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (myWorkTitle == null) {
        break missingId;
      }

      id = R.id.my_work_title_divider;
      AppCompatImageView myWorkTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (myWorkTitleDivider == null) {
        break missingId;
      }

      id = R.id.my_work_title_group;
      Group myWorkTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (myWorkTitleGroup == null) {
        break missingId;
      }

      id = R.id.partner_recruitment;
      AppCompatTextView partnerRecruitment = ViewBindings.findChildViewById(rootView, id);
      if (partnerRecruitment == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.set_up;
      AppCompatTextView setUp = ViewBindings.findChildViewById(rootView, id);
      if (setUp == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.start_member_center;
      AppCompatTextView startMemberCenter = ViewBindings.findChildViewById(rootView, id);
      if (startMemberCenter == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tourist_login;
      AppCompatTextView touristLogin = ViewBindings.findChildViewById(rootView, id);
      if (touristLogin == null) {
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

      id = R.id.user_vip_nameplate;
      AppCompatTextView userVipNameplate = ViewBindings.findChildViewById(rootView, id);
      if (userVipNameplate == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the root cast throws
      // ClassCastException if the layout's outer element is not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, appBarLayout, contactService,
          delMyWork, equityCodeCenter, exitEditMode, manageWorks, menuLayout, mineImage,
          mineMemberCenterImage, mineMemberCenterTitle, mineMemberEndTime, myWorkEditGroup,
          myWorkTitle, myWorkTitleDivider, myWorkTitleGroup, partnerRecruitment, recyclerView,
          setUp, smartRefreshLayout, startMemberCenter, titleBar, touristLogin, userAvatar,
          userEquityCode, userName, userVipNameplate);
    }
    // The full resource name is used, for example "com.elvivan.aipaint:id/user_name". Only the
    // first missing view is named, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException, so a caller that wants to recover from a
    // mismatched layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
